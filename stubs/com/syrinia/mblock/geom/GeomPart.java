// Stand-in for the maker's block-mesh package, which can't be had: only what the tools call.
package com.syrinia.mblock.geom;

import com.syrinia.mathd.Vec3d;
import com.syrinia.mblock.Direction;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 *  Face vectors of block geometry parts, indexed by Direction ordinal.
 */
public class GeomPart {

    static Logger log = LoggerFactory.getLogger(GeomPart.class);

    private static final double[][] normals = {
        { 0, 0, -1 }, { 0, 0, 1 }, { 1, 0, 0 }, { -1, 0, 0 }, { 0, 1, 0 }, { 0, -1, 0 }
    };

    // The face's "right" as seen from outside it.
    private static final double[][] tangents = {
        { -1, 0, 0 }, { 1, 0, 0 }, { 0, 0, -1 }, { 0, 0, 1 }, { 1, 0, 0 }, { 1, 0, 0 }
    };

    /**
     * The unit vector that the face points along.
     */
    public static Vec3d getNormal( Direction dir ) {
        double[] v = normals[dir.ordinal()];
        return new Vec3d(v[0], v[1], v[2]);
    }

    /**
     * A unit vector in the face, perpendicular to its normal.
     */
    public static Vec3d getTangent( Direction dir ) {
        double[] v = tangents[dir.ordinal()];
        return new Vec3d(v[0], v[1], v[2]);
    }
}
