// Stand-in for the maker's GUI toolkit, which can't be had: only what the tools call, and it draws nothing.
package com.syrinia.lemur.component;

import com.jme3.scene.Node;
import com.syrinia.lemur.Axis;
import com.syrinia.lemur.FillMode;
import com.syrinia.lemur.core.GuiControl;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 *  A grid layout that attaches its children to its panel in order. No positions are computed, so
 *  the axes, fill modes and constraints are not used.
 */
public class SpringGridLayout {

    static Logger log = LoggerFactory.getLogger(SpringGridLayout.class);

    private GuiControl parent;

    public SpringGridLayout( Axis majorAxis, Axis minorAxis, FillMode majorFill, FillMode minorFill ) {
    }

    public void setParent( GuiControl parent ) {
        this.parent = parent;
    }

    public <T extends Node> T addChild( T child, Object... constraints ) {
        ((Node)parent.getSpatial()).attachChild(child);
        return child;
    }
}
