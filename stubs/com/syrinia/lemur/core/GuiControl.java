// Stand-in for the maker's GUI toolkit, which can't be had: only what the tools call, and it draws nothing.
package com.syrinia.lemur.core;

import com.jme3.renderer.RenderManager;
import com.jme3.renderer.ViewPort;
import com.jme3.scene.control.AbstractControl;
import com.syrinia.lemur.component.SpringGridLayout;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 *  Joins a panel node to its layout.
 */
public class GuiControl extends AbstractControl {

    static Logger log = LoggerFactory.getLogger(GuiControl.class);

    public void setLayout( SpringGridLayout layout ) {
        layout.setParent(this);
    }

    @Override
    protected void controlUpdate( float tpf ) {
    }

    @Override
    protected void controlRender( RenderManager rm, ViewPort vp ) {
    }
}
