/*
 * Checks createAxis with length 2. The mesh is in Lines mode with three segments, each running
 * from the origin to 2 along +X, +Y or +Z. Both ends of a segment take that axis's colour, and the
 * material has VertexColor switched on. start() with no states only sets up GuiGlobals and an
 * asset manager.
 */
package com.syrinia.tool;

import com.jme3.math.ColorRGBA;
import com.jme3.math.Vector3f;
import com.jme3.scene.Geometry;
import com.jme3.scene.Mesh;
import com.jme3.scene.VertexBuffer;
import com.jme3.util.BufferUtils;

import org.junit.Test;

import static org.junit.Assert.*;

public class GeomUtilsTest extends AppTestBase {

    @Test
    public void createsColouredAxis() {
        start();
        Geometry axis = GeomUtils.createAxis(2, ColorRGBA.Red, ColorRGBA.Green, ColorRGBA.Blue);
        Mesh mesh = axis.getMesh();
        assertEquals(Mesh.Mode.Lines, mesh.getMode());
        // In Lines mode the triangle count is the number of segments, so 6 vertices give 3.
        assertEquals(3, mesh.getTriangleCount());

        Vector3f[] ends = BufferUtils.getVector3Array(mesh.getFloatBuffer(VertexBuffer.Type.Position));
        assertArrayEquals(new Vector3f[] {
            Vector3f.ZERO, new Vector3f(2, 0, 0), Vector3f.ZERO, new Vector3f(0, 2, 0), Vector3f.ZERO, new Vector3f(0, 0, 2)
        }, ends);
        float[] colors = BufferUtils.getFloatArray(mesh.getFloatBuffer(VertexBuffer.Type.Color));
        ColorRGBA[] expected = { ColorRGBA.Red, ColorRGBA.Red, ColorRGBA.Green, ColorRGBA.Green, ColorRGBA.Blue, ColorRGBA.Blue };
        for( int i = 0; i < expected.length; i++ ) {
            // Colours are four floats per vertex, RGBA; vertex 2, for example, reads floats 8 to
            // 11 and must be green.
            assertEquals(expected[i], new ColorRGBA(colors[i * 4], colors[i * 4 + 1], colors[i * 4 + 2], colors[i * 4 + 3]));
        }
        assertEquals(Boolean.TRUE, axis.getMaterial().getParam("VertexColor").getValue());
    }
}
