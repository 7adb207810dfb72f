// Stand-in for the maker's GUI toolkit, which can't be had: only what the tools call, and it draws nothing.
package com.syrinia.lemur;

import com.syrinia.lemur.component.IconComponent;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 *  A panel showing a text and an optional icon.
 */
public class Label extends Panel {

    static Logger log = LoggerFactory.getLogger(Label.class);

    private String text;
    private IconComponent icon;

    public Label( String text ) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public void setText( String text ) {
        this.text = text;
    }

    public IconComponent getIcon() {
        return icon;
    }

    public void setIcon( IconComponent icon ) {
        this.icon = icon;
    }
}
