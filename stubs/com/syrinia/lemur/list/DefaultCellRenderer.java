// Stand-in for the maker's GUI toolkit, which can't be had: only what the tools call, and it draws nothing.
package com.syrinia.lemur.list;

import com.syrinia.lemur.Label;
import com.syrinia.lemur.Panel;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 *  Shows a list item as a Label of its text.
 */
public class DefaultCellRenderer<T> {

    static Logger log = LoggerFactory.getLogger(DefaultCellRenderer.class);

    /**
     * Reuses existing when given, which must then be a Label.
     */
    public Panel getView( T value, boolean selected, Panel existing ) {
        String text = String.valueOf(value);
        if( existing == null ) {
            return new Label(text);
        }
        ((Label)existing).setText(text);
        return existing;
    }
}
