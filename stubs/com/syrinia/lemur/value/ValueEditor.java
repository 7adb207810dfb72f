// Stand-in for the maker's GUI toolkit, which can't be had: only what the tools call, and it draws nothing.
package com.syrinia.lemur.value;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 *  Holds the format for typing a value; typing itself is not rebuilt.
 */
public class ValueEditor<T> {

    static Logger log = LoggerFactory.getLogger(ValueEditor.class);

    private String format;

    public ValueEditor( String format ) {
        this.format = format;
    }
}
