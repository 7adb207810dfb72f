/*
 * Edits a rotation quaternion through three degree spinners labelled pitch, yaw and roll, and
 * exposes it as a versioned object. setObject brings an outside rotation in and spreads its angles
 * into the spinners, while updateLogicalState goes the other way, rebuilding the quaternion from
 * all three spinners once any has changed. Both paths bump the version, which is what references
 * from createReference watch. The constructor's axis picks one of two grid layouts, for Y or for
 * X; any other axis throws.
 */
package com.syrinia.tool;

import com.syrinia.lemur.Axis;
import com.syrinia.lemur.Container;
import com.syrinia.lemur.DefaultRangedValueModel;
import com.syrinia.lemur.FillMode;
import com.syrinia.lemur.Label;
import com.syrinia.lemur.Panel;
import com.syrinia.lemur.SequenceModel;
import com.syrinia.lemur.SequenceModels;
import com.syrinia.lemur.Spinner;
import com.syrinia.lemur.ValueEditors;
import com.syrinia.lemur.ValueRenderers;
import com.syrinia.lemur.component.SpringGridLayout;
import com.syrinia.lemur.core.GuiControl;
import com.syrinia.lemur.core.VersionedObject;
import com.syrinia.lemur.core.VersionedReference;
import com.syrinia.lemur.value.DefaultValueRenderer;
import com.syrinia.mathd.Quatd;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 *  Rudimentary editor for euler rotations with one spinner per angle.
 *  Supports X and Y layouts only.
 */
public class EulerRotationEditor extends Panel
                                 implements VersionedObject<Quatd> {

    static Logger log = LoggerFactory.getLogger(EulerRotationEditor.class);

    private Quatd value = new Quatd();
    /**
     * Bumped by each setObject that takes a new rotation and by each frame with edits; it only
     * grows.
     */
    private long version;

    private EditorEntry[] editors = new EditorEntry[3];

    public EulerRotationEditor() {
        this(Axis.X);
    }

    public EulerRotationEditor( Axis axis ) {

        // Pitch spans -90 to 90 degrees and yaw and roll -180 to 180, each starting at 0 and
        // moving 0.5 degrees per step with 0.1 precision.
        editors[0] = new EditorEntry(-90, 90, 0.5, 0.1);
        editors[1] = new EditorEntry(-180, 180, 0.5, 0.1);
        editors[2] = new EditorEntry(-180, 180, 0.5, 0.1);

        super.setBackground(null);

        if( axis == Axis.Y ) {
            // Have to make our own grid layout
            SpringGridLayout layout = new SpringGridLayout(Axis.Y, Axis.X, FillMode.Even, FillMode.Last);
            getControl(GuiControl.class).setLayout(layout);
            layout.addChild(new Label("pitch:"));
            // The 1 places the spinner in the second column, beside the label that began the row.
            layout.addChild(editors[0].editor, 1);
            layout.addChild(new Label("yaw:"));
            layout.addChild(editors[1].editor, 1);
            layout.addChild(new Label("roll:"));
            layout.addChild(editors[2].editor, 1);
        } else if( axis == Axis.X ) {

            // Have to make our own grid layout
            SpringGridLayout layout = new SpringGridLayout(Axis.X, Axis.Y, FillMode.ForcedEven, FillMode.Last);
            getControl(GuiControl.class).setLayout(layout);

            Container column = layout.addChild(new Container(new SpringGridLayout(Axis.X, Axis.Y, FillMode.Last, FillMode.Last)));
            column.setBackground(null);
            column.addChild(new Label("pitch:"));
            column.addChild(editors[0].editor);

            column = layout.addChild(new Container(new SpringGridLayout(Axis.X, Axis.Y, FillMode.Last, FillMode.Last)));
            column.setBackground(null);
            column.addChild(new Label("yaw:"));
            column.addChild(editors[1].editor);

            column = layout.addChild(new Container(new SpringGridLayout(Axis.X, Axis.Y, FillMode.Last, FillMode.Last)));
            column.setBackground(null);
            column.addChild(new Label("roll:"));
            column.addChild(editors[2].editor);

        } else {
            throw new UnsupportedOperationException("Z axis not yet supported");
        }
    }

    public void setObject( Quatd value ) {
        // Passing the instance returned by getObject is a no-op, so the version does not change.
        if( this.value == value ) {
            return;
        }
        this.value.set(value);
        version++;
        resetView();
    }

    @Override
    public Quatd getObject() {
        return value;
    }

    public long getVersion() {
        return version;
    }

    public VersionedReference<Quatd> createReference() {
        return new VersionedReference<Quatd>(this);
    }

    protected void resetView() {
        // Get the values
        double[] angles = value.toAngles(null);
        for( int i = 0; i < 3; i++ ) {
            editors[i].setRadians(angles[i]);
        }
    }

    /**
     * angleIndex must be 0, 1 or 2; other values throw ArrayIndexOutOfBoundsException.
     */
    public void setAngleModel( int angleIndex, SequenceModel<Double> model ) {
        editors[angleIndex].setModel(model);
    }

    public SequenceModel<Double> getAngleModel( int angleIndex ) {
        return editors[angleIndex].model;
    }

    @Override
    public void updateLogicalState( float tpf ) {
        super.updateLogicalState(tpf);

        // Check if there is a change for any of the editors
        boolean changed = false;
        // The loop does not stop at the first change, so every editor's reference is updated this
        // frame and none reports the same change again next frame.
        for( EditorEntry e : editors ) {
            if( e.update() ) {
                changed = true;
            }
        }

        if( changed ) {
            // Rebuild the rotation from the edited angles
            updateQuatd();

            // Increment version
            version++;
        }
    }

    protected void updateQuatd() {
        value.fromAngles(editors[0].getRadians(), editors[1].getRadians(), editors[2].getRadians());
    }

    private class EditorEntry {
        Spinner<Double> editor;
        SequenceModel<Double> model;
        VersionedReference<Double> valueRef;

        public EditorEntry( double min, double max, double step, double precision ) {
            model = SequenceModels.rangedSequence(new DefaultRangedValueModel(min, max, 0), step, precision);
            valueRef = model.createReference();

            DefaultValueRenderer<Double> renderer = ValueRenderers.formattedRenderer("%.1f", "error");
            editor = new Spinner<>(model, renderer);
            editor.setValueEditor(ValueEditors.doubleEditor("%.1f"));
        }

        public void setModel( SequenceModel<Double> model ) {
            // Re-setting the same model keeps the current reference, so a pending change is not
            // dropped.
            if( this.model == model ) {
                return;
            }
            this.model = model;
            editor.setModel(model);
            // The new reference tracks the new model; its range and step come with it, not from
            // the constructor.
            this.valueRef = model.createReference();
        }

        public void setRadians( double d ) {
            // Models hold degrees: π/2 radians is set as 90.0, and getRadians turns it back.
            model.setObject(Math.toDegrees(d));
        }

        public double getRadians() {
            return Math.toRadians(model.getObject());
        }

        public boolean update() {
            return valueRef.update();
        }
    }
}
