// Stand-in for the maker's GUI toolkit, which can't be had: only what the tools call, and it draws nothing.
package com.syrinia.lemur;

import com.syrinia.lemur.value.ValueEditor;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 *  Factories for value editors.
 */
public class ValueEditors {

    static Logger log = LoggerFactory.getLogger(ValueEditors.class);

    public static ValueEditor<Double> doubleEditor( String format ) {
        return new ValueEditor<>(format);
    }
}
