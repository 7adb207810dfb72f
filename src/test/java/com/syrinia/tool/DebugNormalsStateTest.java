/*
 * Checks DebugNormalsState against a source tree that holds a translated box and a scaled node
 * with a direction-coded mesh. Before the first toggle, updateNormalsDebug adds nothing to the
 * root. Once the state is toggled on, it mirrors the source in a root child named "normals", with
 * one entry per source child in order. Toggling it again detaches that node. expand is also tested
 * on its own, including the case where it rejects a mesh that has neither normals nor directions.
 */
package com.syrinia.tool;

import com.jme3.math.Vector3f;
import com.jme3.scene.Geometry;
import com.jme3.scene.Mesh;
import com.jme3.scene.Node;
import com.jme3.scene.VertexBuffer;
import com.jme3.scene.shape.Box;
import com.jme3.util.BufferUtils;
import com.syrinia.mathd.Vec3d;
import com.syrinia.mblock.Direction;
import com.syrinia.mblock.geom.GeomPart;

import org.junit.Test;

import static org.junit.Assert.*;

public class DebugNormalsStateTest extends AppTestBase {

    /**
     * Narrows the double vectors from GeomPart so they compare with jME's float buffers.
     */
    private static Vector3f vec( Vec3d v ) {
        return new Vector3f((float)v.x, (float)v.y, (float)v.z);
    }

    @Test
    public void mirrorsSourceWhileEnabled() {
        DebugNormalsState normals = new DebugNormalsState();
        start(normals);

        Node source = new Node("source");
        Geometry box = new Geometry("box", new Box(1, 1, 1));
        // A non-zero translation, so the test can see that the line geometry copies its source's
        // local translation.
        box.setLocalTranslation(1, 2, 3);
        source.attachChild(box);
        Node blocks = new Node("blocks");
        // Scale 2 on the node, so the test can see that the mirrored node copies its source's
        // scale.
        blocks.setLocalScale(2);
        Mesh dirMesh = new Mesh();
        dirMesh.setBuffer(VertexBuffer.Type.Position, 3, new float[] { 0, 0, 0, 1, 0, 0 });
        // One byte per vertex in the Size buffer carries a Direction ordinal: vertex 0 is Up and
        // vertex 1 is East.
        dirMesh.setBuffer(VertexBuffer.Type.Size, 1, BufferUtils.createByteBuffer(
                (byte)Direction.Up.ordinal(), (byte)Direction.East.ordinal()));
        blocks.attachChild(new Geometry("blocks", dirMesh));
        source.attachChild(blocks);

        normals.updateNormalsDebug(source);
        assertNull(app.getRootNode().getChild("normals"));

        normals.toggleEnabled();
        // Runs one frame of state and scene updates so the toggle has taken effect before the
        // rebuild.
        frame();
        normals.updateNormalsDebug(source);
        Node debug = (Node)app.getRootNode().getChild("normals");
        assertEquals(2, debug.getQuantity());
        Geometry boxLines = (Geometry)debug.getChild(0);
        assertEquals(Mesh.Mode.Lines, boxLines.getMesh().getMode());
        assertEquals(box.getLocalTranslation(), boxLines.getLocalTranslation());
        Node blockLines = (Node)debug.getChild(1);
        // A node is mirrored as a node named "debug:" plus the source node's name.
        assertEquals("debug:blocks", blockLines.getName());
        assertEquals(blocks.getLocalScale(), blockLines.getLocalScale());
        assertTrue(blockLines.getChild(0) instanceof Geometry);

        Mesh expanded = normals.expand(dirMesh);
        Vector3f[] norms = BufferUtils.getVector3Array(expanded.getFloatBuffer(VertexBuffer.Type.Normal));
        Vector3f[] tangents = BufferUtils.getVector3Array(expanded.getFloatBuffer(VertexBuffer.Type.Tangent));
        // Each expanded vertex's normal and tangent come from GeomPart for that vertex's
        // direction, in vertex order.
        assertArrayEquals(new Vector3f[] { vec(GeomPart.getNormal(Direction.Up)), vec(GeomPart.getNormal(Direction.East)) }, norms);
        assertArrayEquals(new Vector3f[] { vec(GeomPart.getTangent(Direction.Up)), vec(GeomPart.getTangent(Direction.East)) }, tangents);

        normals.toggleEnabled();
        frame();
        assertNull(debug.getParent());
    }

    @Test
    public void meshWithoutNormalsOrDirectionsThrows() {
        DebugNormalsState normals = new DebugNormalsState();
        Mesh mesh = new Mesh();
        mesh.setBuffer(VertexBuffer.Type.Position, 3, new float[] { 0, 0, 0 });
        // Has a position buffer only, so expand finds neither a Normal buffer nor a Size buffer of
        // directions.
        assertThrows(IllegalArgumentException.class, () -> normals.expand(mesh));
    }
}
