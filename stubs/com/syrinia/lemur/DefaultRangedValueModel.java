// Stand-in for the maker's GUI toolkit, which can't be had: only what the tools call, and it draws nothing.
package com.syrinia.lemur;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 *  A value kept within [min, max], whose version changes when the value does.
 */
public class DefaultRangedValueModel {

    static Logger log = LoggerFactory.getLogger(DefaultRangedValueModel.class);

    private double min;
    private double max;
    private double value;
    private long version;

    public DefaultRangedValueModel( double min, double max, double value ) {
        this.min = min;
        this.max = max;
        setValue(value);
    }

    public void setValue( double value ) {
        value = Math.max(min, Math.min(max, value));
        if( value == this.value ) {
            return;
        }
        this.value = value;
        version++;
    }

    public double getValue() {
        return value;
    }

    public long getVersion() {
        return version;
    }
}
