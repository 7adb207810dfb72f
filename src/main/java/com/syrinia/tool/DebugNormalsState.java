/*
 * Mirrors a source node's hierarchy as line meshes showing each vertex's normal and tangent frame,
 * under a "normals" node that is attached to the scene root only while the state is enabled.
 * updateNormalsDebug(Node) stores the source and rebuilds, but the rebuild returns early while
 * disabled, so onEnable runs it again. Nodes become empty debug nodes and geometries become line
 * meshes, each taking its source's local transform so the lines sit over the original surfaces.
 */
package com.syrinia.tool;

import com.jme3.app.Application;
import com.jme3.app.SimpleApplication;
import com.jme3.app.state.BaseAppState;
import com.jme3.material.Material;
import com.jme3.math.ColorRGBA;
import com.jme3.scene.Geometry;
import com.jme3.scene.Mesh;
import com.jme3.scene.Node;
import com.jme3.scene.Spatial;
import com.jme3.scene.VertexBuffer;
import com.jme3.util.BufferUtils;
import com.jme3.util.TangentBinormalGenerator;
import com.syrinia.mathd.Vec3d;
import com.syrinia.mblock.Direction;
import com.syrinia.mblock.geom.GeomPart;

import java.nio.ByteBuffer;
import java.nio.FloatBuffer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 *  Shows debug normals for a scene graph node, and rebuilds them
 *  when a new source node is set.
 */
public class DebugNormalsState extends BaseAppState {

    static Logger log = LoggerFactory.getLogger(DebugNormalsState.class);

    private Node normalsSource;
    private Node normalsDebug;
    private Material normalsMaterial;

    /**
     * Starts disabled, so nothing is built or attached until toggleEnabled or setEnabled turns it
     * on.
     */
    public DebugNormalsState() {
        setEnabled(false);
    }

    public void toggleEnabled() {
        setEnabled(!isEnabled());
    }

    protected Node getRoot() {
        return ((SimpleApplication)getApplication()).getRootNode();
    }

    public void updateNormalsDebug( Node normalsSource ) {
        this.normalsSource = normalsSource;
        updateNormalsDebug();
    }

    @Override
    protected void initialize( Application app ) {

        normalsDebug = new Node("normals");

        // Shared by every debug geometry; VertexColor lets the line mesh's own per-vertex colors
        // show over the white base.
        normalsMaterial = new Material(app.getAssetManager(), "Common/MatDefs/Misc/Unshaded.j3md");
        normalsMaterial.setColor("Color", ColorRGBA.White);
        normalsMaterial.setBoolean("VertexColor", true);
    }

    @Override
    protected void cleanup( Application app ) {
    }

    @Override
    protected void onEnable() {
        log.info("enabled");
        getRoot().attachChild(normalsDebug);
        // A source node must have been set before enabling, since the rebuild reads its transform.
        updateNormalsDebug();
    }

    @Override
    protected void onDisable() {
        normalsDebug.removeFromParent();
    }

    protected Mesh expand( Mesh mesh ) {
        VertexBuffer normalBuffer = mesh.getBuffer(VertexBuffer.Type.Normal);
        // Without normals, a mesh may instead carry one byte per vertex in the Size buffer, used
        // as an index into Direction.values().
        VertexBuffer dirBuffer = mesh.getBuffer(VertexBuffer.Type.Size);
        if( normalBuffer == null && dirBuffer == null ) {
            throw new IllegalArgumentException("Mesh has no normals and no direction indexes");
        }
        if( normalBuffer == null && dirBuffer != null ) {

            // The generated buffers are set on the clone, so the mesh being shown keeps its own
            // buffer set.
            Mesh result = mesh.clone();
            ByteBuffer dirs = (ByteBuffer)dirBuffer.getData();
            // One byte per vertex, so 10 vertices give a limit of 10 and 30 floats each for
            // normals and tangents.
            int vertCount = dirs.limit();
            FloatBuffer normals = BufferUtils.createFloatBuffer(vertCount*3);
            FloatBuffer tangents = BufferUtils.createFloatBuffer(vertCount*3);

            for( int i = 0; i < vertCount; i++ ) {
                // A byte of 2 selects Direction.values()[2]; negative or too-large values throw
                // ArrayIndexOutOfBoundsException.
                int d = dirs.get(i);
                Direction dir = Direction.values()[d];
                Vec3d norm = GeomPart.getNormal(dir);
                normals.put((float)norm.x).put((float)norm.y).put((float)norm.z);
                Vec3d tan = GeomPart.getTangent(dir);
                tangents.put((float)tan.x).put((float)tan.y).put((float)tan.z);
            }
            result.setBuffer(VertexBuffer.Type.Normal, 3, normals);
            result.setBuffer( VertexBuffer.Type.Tangent, 3, tangents);
            return result;
        }
        // A mesh that already has normals is used as is, with or without tangents.
        return mesh;
    }

    protected void updateNormalsDebug() {
        if( !isEnabled() ) {
            return;
        }
        normalsDebug.detachAllChildren();
        // Only the source root's translation and scale are copied here; its rotation is not.
        normalsDebug.setLocalTranslation(normalsSource.getLocalTranslation());
        normalsDebug.setLocalScale(normalsSource.getLocalScale());
        updateNormalsDebug(normalsDebug, normalsSource);
    }

    protected void updateNormalsDebug( Node target, Node source ) {
        for( Spatial child : source.getChildren() ) {

            Spatial newChild = null;

            if( child instanceof Geometry ) {
                Mesh m = ((Geometry)child).getMesh();
                m = expand(m);
                // Lines are 0.25 units long in mesh space, so the copied scales lengthen them too.
                Mesh norms = TangentBinormalGenerator.genTbnLines(m, 0.25f);
                norms.updateBound();
                newChild = new Geometry("debug", norms);
                newChild.setMaterial(normalsMaterial);
            } else if( child instanceof Node ) {
                newChild = new Node("debug:" + child.getName());
                updateNormalsDebug((Node)newChild, (Node)child);
            } else {
                log.warn("unhandled spatial type:" + child);
                continue;
            }
            newChild.setLocalTranslation(child.getLocalTranslation());
            newChild.setLocalRotation(child.getLocalRotation());
            newChild.setLocalScale(child.getLocalScale());
            target.attachChild(newChild);
        }
    }
}
