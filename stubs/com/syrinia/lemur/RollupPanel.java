// Stand-in for the maker's GUI toolkit, which can't be had: only what the tools call, and it draws nothing.
package com.syrinia.lemur;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 *  A titled panel whose contents are attached only while it is open. The style is not rebuilt.
 */
public class RollupPanel extends Panel {

    static Logger log = LoggerFactory.getLogger(RollupPanel.class);

    private Label title;
    private Panel contents;
    private boolean open = true;

    public RollupPanel( String title, String style ) {
        this(title, null, style);
    }

    public RollupPanel( String title, Panel contents, String style ) {
        this.title = new Label(title);
        attachChild(this.title);
        setContents(contents);
    }

    public Panel getTitleElement() {
        return title;
    }

    public Panel getContents() {
        return contents;
    }

    public void setContents( Panel contents ) {
        if( this.contents != null ) {
            detachChild(this.contents);
        }
        this.contents = contents;
        if( contents != null && open ) {
            attachChild(contents);
        }
    }

    public void setOpen( boolean open ) {
        this.open = open;
        setContents(contents);
    }
}
