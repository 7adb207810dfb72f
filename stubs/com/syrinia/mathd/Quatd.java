// Stand-in for the maker's double-precision math package, which can't be had: only what the tools call.
package com.syrinia.mathd;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 *  A double-precision rotation quaternion, identity when new.
 */
public class Quatd {

    static Logger log = LoggerFactory.getLogger(Quatd.class);

    public double x;
    public double y;
    public double z;
    public double w = 1;

    public Quatd set( Quatd q ) {
        this.x = q.x;
        this.y = q.y;
        this.z = q.z;
        this.w = q.w;
        return this;
    }

    /**
     * Sets the rotation from pitch, yaw and roll in radians, about X, Y and Z. Roll is applied
     * first and yaw last: q = yaw * pitch * roll.
     */
    public Quatd fromAngles( double pitch, double yaw, double roll ) {
        double cp = Math.cos(pitch * 0.5);
        double sp = Math.sin(pitch * 0.5);
        double cy = Math.cos(yaw * 0.5);
        double sy = Math.sin(yaw * 0.5);
        double cr = Math.cos(roll * 0.5);
        double sr = Math.sin(roll * 0.5);
        w = cy * cp * cr + sy * sp * sr;
        x = cy * sp * cr + sy * cp * sr;
        y = sy * cp * cr - cy * sp * sr;
        z = cy * cp * sr - sy * sp * cr;
        return this;
    }

    /**
     * Returns {pitch, yaw, roll}, the inverse of fromAngles, with pitch in [-pi/2, pi/2]. Makes
     * the array when given null.
     */
    public double[] toAngles( double[] angles ) {
        if( angles == null ) {
            angles = new double[3];
        }
        // Terms of the rotation matrix: sin(pitch), and cos(pitch) times sin and cos of yaw.
        double sinPitch = -2 * (y * z - w * x);
        double sinYaw = 2 * (x * z + w * y);
        double cosYaw = 1 - 2 * (x * x + y * y);
        double cosPitch = Math.hypot(sinYaw, cosYaw);
        angles[0] = Math.atan2(sinPitch, cosPitch);
        if( cosPitch > 1e-9 ) {
            angles[1] = Math.atan2(sinYaw, cosYaw);
            angles[2] = Math.atan2(2 * (x * y + w * z), 1 - 2 * (x * x + z * z));
        } else {
            // At pitch +/-90 yaw and roll turn about the same axis, so yaw takes all of it.
            angles[1] = Math.atan2(2 * (w * y - x * z), 1 - 2 * (y * y + z * z));
            angles[2] = 0;
        }
        return angles;
    }
}
