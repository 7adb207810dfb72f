// Stand-in for the maker's GUI toolkit, which can't be had: only what the tools call, and it draws nothing.
package com.syrinia.lemur;

import com.syrinia.lemur.core.VersionedReference;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 *  Factories for sequence models.
 */
public class SequenceModels {

    static Logger log = LoggerFactory.getLogger(SequenceModels.class);

    /**
     * A sequence over the ranged model, which keeps set values in range. Step and precision are
     * for stepping the value from a spinner's buttons, which is not rebuilt.
     */
    public static SequenceModel<Double> rangedSequence( DefaultRangedValueModel model, double step, double precision ) {
        return new SequenceModel<Double>() {
            @Override
            public long getVersion() {
                return model.getVersion();
            }

            @Override
            public Double getObject() {
                return model.getValue();
            }

            @Override
            public void setObject( Double value ) {
                model.setValue(value);
            }

            @Override
            public VersionedReference<Double> createReference() {
                return new VersionedReference<>(this);
            }
        };
    }
}
