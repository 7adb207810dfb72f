// Stand-in for the maker's GUI toolkit, which can't be had: only what the tools call, and it draws nothing.
package com.syrinia.lemur;

import com.syrinia.lemur.value.DefaultValueRenderer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 *  Factories for value renderers.
 */
public class ValueRenderers {

    static Logger log = LoggerFactory.getLogger(ValueRenderers.class);

    /**
     * Formats values with String.format, and shows nullText for null.
     */
    public static <T> DefaultValueRenderer<T> formattedRenderer( String format, String nullText ) {
        return new DefaultValueRenderer<>(format, nullText);
    }
}
