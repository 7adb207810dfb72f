/*
 * Checks the stats panel of GeometryInfoState, which is child 1 of its info panel. After
 * updateStats on a scene, the panel holds a node label and a panel of label/value rows. Those rows
 * give the geometry count, then size lines per buffer, then a total. clearStats shows "None", and
 * updateStats with no targets leaves the panel empty.
 */
package com.syrinia.tool;

import com.jme3.scene.Geometry;
import com.jme3.scene.Node;
import com.jme3.scene.Spatial;
import com.jme3.scene.shape.Box;
import com.syrinia.lemur.Label;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import static org.junit.Assert.*;

public class GeometryInfoStateTest extends AppTestBase {

    /**
     * Texts of the labels in child order, with any other child written as "[panel]" so nesting
     * shows in the list.
     */
    private static List<String> texts( Spatial panel ) {
        List<String> texts = new ArrayList<>();
        for( Spatial child : ((Node)panel).getChildren() ) {
            texts.add(child instanceof Label ? ((Label)child).getText() : "[panel]");
        }
        return texts;
    }

    @Test
    public void showsBufferStats() {
        GeometryInfoState info = new GeometryInfoState();
        start(info);
        Node scene = new Node("scene");
        scene.attachChild(new Geometry("box", new Box(1, 1, 1)));
        // A geometry without a mesh is not counted.
        scene.attachChild(new Geometry("empty"));

        info.updateStats(scene);
        Node stats = (Node)info.getInfo().getChild(1);
        assertEquals(List.of("Node : scene", "[panel]"), texts(stats));
        List<String> rows = texts(stats.getChild(1));
        // Rows alternate label and value, so the first pair counts only the box.
        assertEquals(List.of("Geometries:", "1"), rows.subList(0, 2));
        int position = rows.indexOf("Position:");
        // A box has 24 vertices of 3 floats at 4 bytes each: 3 * 24 * 4 = 288.
        assertEquals("3 * 24 (float) = 288 bytes", rows.get(position + 1));
        // 12 triangles of 3 short indexes at 2 bytes each: 36 * 2 = 72.
        assertEquals("3 * 12 (short) = 72 bytes", rows.get(rows.indexOf("Index:") + 1));
        // Position, normals, texture coordinates and indexes.
        assertEquals(List.of("Total:", "840 bytes"), rows.subList(rows.size() - 2, rows.size()));
        // Six label/value pairs: the geometry count, four buffers and the total, which works out
        // as 288 + 288 + 192 + 72 = 840.
        assertEquals(12, rows.size());
    }

    @Test
    public void clearShowsNoneAndNoTargetsShowNothing() {
        GeometryInfoState info = new GeometryInfoState();
        start(info);
        Node stats = (Node)info.getInfo().getChild(1);
        info.clearStats();
        assertEquals(List.of("None"), texts(stats));
        // With no targets the stats are emptied rather than set to "None".
        info.updateStats();
        assertEquals(List.of(), texts(stats));
    }
}
