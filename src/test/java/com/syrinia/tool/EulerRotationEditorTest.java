/*
 * Checks that EulerRotationEditor exposes the rotation as three angle models in degrees. Setting
 * one angle and running a logical update rebuilds the quaternion and raises the version by one.
 * With the Y layout, the first angle reads back as 90 after being set to 120. The Z layout is
 * refused when the editor is constructed.
 */
package com.syrinia.tool;

import com.syrinia.lemur.Axis;
import com.syrinia.mathd.Quatd;

import org.junit.Test;

import static org.junit.Assert.*;

public class EulerRotationEditorTest {

    /**
     * toAngles(null) returns a fresh array, which is converted from radians to degrees in place.
     */
    private static double[] degrees( Quatd q ) {
        double[] angles = q.toAngles(null);
        for( int i = 0; i < 3; i++ ) {
            angles[i] = Math.toDegrees(angles[i]);
        }
        return angles;
    }

    @Test
    public void editsRotationThroughAngleModels() {
        EulerRotationEditor editor = new EulerRotationEditor();
        editor.setObject(new Quatd().fromAngles(Math.toRadians(30), Math.toRadians(-45), Math.toRadians(60)));
        assertEquals(30, editor.getAngleModel(0).getObject(), 1e-9);
        assertEquals(-45, editor.getAngleModel(1).getObject(), 1e-9);
        assertEquals(60, editor.getAngleModel(2).getObject(), 1e-9);
        // Settles the editor once, so that the version read next changes only because of the edit
        // below.
        editor.updateLogicalState(0.016f);

        long version = editor.getVersion();
        editor.getAngleModel(1).setObject(100.0);
        editor.updateLogicalState(0.016f);
        assertEquals(version + 1, editor.getVersion());
        // Only the middle angle changes; 30 and 60 survive the round trip through the quaternion.
        assertArrayEquals(new double[] { 30, 100, 60 }, degrees(editor.getObject()), 1e-9);
    }

    @Test
    public void pitchIsHeldAtNinety() {
        EulerRotationEditor editor = new EulerRotationEditor(Axis.Y);
        editor.getAngleModel(0).setObject(120.0);
        editor.updateLogicalState(0.016f);
        assertEquals(90, degrees(editor.getObject())[0], 1e-9);
    }

    @Test
    public void zAxisLayoutIsUnsupported() {
        assertThrows(UnsupportedOperationException.class, () -> new EulerRotationEditor(Axis.Z));
    }
}
