// Stand-in for the maker's GUI toolkit, which can't be had: only what the tools call, and it draws nothing.
package com.syrinia.lemur.value;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 *  Turns a value into text with String.format.
 */
public class DefaultValueRenderer<T> {

    static Logger log = LoggerFactory.getLogger(DefaultValueRenderer.class);

    private String format;
    private String nullText;

    public DefaultValueRenderer( String format, String nullText ) {
        this.format = format;
        this.nullText = nullText;
    }

    public String getText( T value ) {
        return value == null ? nullText : String.format(format, value);
    }
}
