// Stand-in for the maker's GUI toolkit, which can't be had: only what the tools call, and it draws nothing.
package com.syrinia.lemur;

import com.jme3.material.Material;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 *  Wraps a jME material made by GuiGlobals.
 */
public class GuiMaterial {

    static Logger log = LoggerFactory.getLogger(GuiMaterial.class);

    private Material material;

    public GuiMaterial( Material material ) {
        this.material = material;
    }

    public Material getMaterial() {
        return material;
    }
}
