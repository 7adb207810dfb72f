// Stand-in for the maker's GUI toolkit, which can't be had: only what the tools call, and it draws nothing.
package com.syrinia.lemur;

import com.jme3.math.Vector3f;
import com.jme3.scene.Node;
import com.syrinia.lemur.component.IconComponent;
import com.syrinia.lemur.core.GuiControl;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 *  The base GUI element: a plain node with a GuiControl, a background and a preferred size.
 */
public class Panel extends Node {

    static Logger log = LoggerFactory.getLogger(Panel.class);

    private IconComponent background;
    private Vector3f preferredSize = new Vector3f();

    public Panel() {
        addControl(new GuiControl());
    }

    public void setBackground( IconComponent background ) {
        this.background = background;
    }

    /**
     * Zero until set.
     */
    public Vector3f getPreferredSize() {
        return preferredSize;
    }

    public void setPreferredSize( Vector3f size ) {
        preferredSize.set(size);
    }
}
