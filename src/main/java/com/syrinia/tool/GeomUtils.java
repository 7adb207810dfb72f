/*
 * Builds a three-line axis gizmo for debugging, each axis colored through vertex colors.
 */
package com.syrinia.tool;

import com.jme3.material.Material;
import com.jme3.math.ColorRGBA;
import com.jme3.scene.Geometry;
import com.jme3.scene.Mesh;
import com.jme3.scene.VertexBuffer;
import com.syrinia.lemur.GuiGlobals;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 *  A collection of debug geometry generators.
 */
public class GeomUtils {
    static Logger log = LoggerFactory.getLogger(GeomUtils.class);

    public static Geometry createAxis( float size, ColorRGBA xColor, ColorRGBA yColor, ColorRGBA zColor ) {

        Mesh mesh = new Mesh();
        mesh.setMode(Mesh.Mode.Lines);

        // Each pair of vertices is one segment from the origin, so size 2 gives an X line from
        // (0,0,0) to (2,0,0).
        mesh.setBuffer(VertexBuffer.Type.Position, 3, new float[] {
            0, 0, 0, size, 0, 0,
            0, 0, 0, 0, size, 0,
            0, 0, 0, 0, 0, size
        });

        // Both ends of a segment get the same RGBA, so each axis is drawn in one flat color.
        mesh.setBuffer(VertexBuffer.Type.Color, 4, new float[] {
            xColor.r, xColor.g, xColor.b, xColor.a,
            xColor.r, xColor.g, xColor.b, xColor.a,
            yColor.r, yColor.g, yColor.b, yColor.a,
            yColor.r, yColor.g, yColor.b, yColor.a,
            zColor.r, zColor.g, zColor.b, zColor.a,
            zColor.r, zColor.g, zColor.b, zColor.a,
        });

        // Refreshes the bounding volume so the geometry is not culled by stale bounds.
        mesh.updateBound();

        Geometry geom = new Geometry("axis", mesh);
        Material mat = GuiGlobals.getInstance().createMaterial(ColorRGBA.White, false).getMaterial();
        // With VertexColor on, the per-vertex colors above tint the white base.
        mat.setBoolean("VertexColor", true);
        geom.setMaterial(mat);

        return geom;
    }


}
