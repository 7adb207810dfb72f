// Stand-in for the maker's GUI toolkit, which can't be had: only what the tools call, and it draws nothing.
package com.syrinia.lemur;

import com.syrinia.lemur.core.VersionedReference;
import com.syrinia.lemur.value.DefaultValueRenderer;
import com.syrinia.lemur.value.ValueEditor;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 *  Shows its model's value as text, refreshed when the model changes.
 */
public class Spinner<T> extends Panel {

    static Logger log = LoggerFactory.getLogger(Spinner.class);

    private SequenceModel<T> model;
    private VersionedReference<T> modelRef;
    private DefaultValueRenderer<T> renderer;
    private ValueEditor<T> valueEditor;
    private Label display = new Label("");

    public Spinner( SequenceModel<T> model, DefaultValueRenderer<T> renderer ) {
        this.renderer = renderer;
        attachChild(display);
        setModel(model);
    }

    public void setModel( SequenceModel<T> model ) {
        this.model = model;
        this.modelRef = model.createReference();
        display.setText(renderer.getText(model.getObject()));
    }

    public void setValueEditor( ValueEditor<T> valueEditor ) {
        this.valueEditor = valueEditor;
    }

    @Override
    public void updateLogicalState( float tpf ) {
        super.updateLogicalState(tpf);
        if( modelRef.update() ) {
            display.setText(renderer.getText(model.getObject()));
        }
    }
}
