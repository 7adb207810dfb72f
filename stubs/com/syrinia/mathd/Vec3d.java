// Stand-in for the maker's double-precision math package, which can't be had: only what the tools call.
package com.syrinia.mathd;

/**
 *  A double-precision 3D vector.
 */
public class Vec3d {
    public double x;
    public double y;
    public double z;

    public Vec3d( double x, double y, double z ) {
        this.x = x;
        this.y = y;
        this.z = z;
    }
}
