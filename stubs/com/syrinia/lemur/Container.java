// Stand-in for the maker's GUI toolkit, which can't be had: only what the tools call, and it draws nothing.
package com.syrinia.lemur;

import com.jme3.scene.Node;
import com.syrinia.lemur.component.SpringGridLayout;
import com.syrinia.lemur.core.GuiControl;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 *  A panel whose children are placed by its layout.
 */
public class Container extends Panel {

    static Logger log = LoggerFactory.getLogger(Container.class);

    private SpringGridLayout layout;

    public Container() {
        this(new SpringGridLayout(Axis.Y, Axis.X, FillMode.Even, FillMode.Last));
    }

    public Container( SpringGridLayout layout ) {
        this.layout = layout;
        getControl(GuiControl.class).setLayout(layout);
    }

    public <T extends Node> T addChild( T child, Object... constraints ) {
        return layout.addChild(child, constraints);
    }

    public void clearChildren() {
        detachAllChildren();
    }
}
