// Stand-in for the maker's GUI toolkit, which can't be had: only what the tools call, and it draws nothing.
package com.syrinia.lemur;

import com.jme3.app.Application;
import com.jme3.asset.AssetManager;
import com.jme3.material.Material;
import com.jme3.math.ColorRGBA;
import com.jme3.texture.Texture;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 *  The GUI's shared asset access, set up once per application.
 */
public class GuiGlobals {

    static Logger log = LoggerFactory.getLogger(GuiGlobals.class);

    private static GuiGlobals instance;

    private AssetManager assets;

    protected GuiGlobals( Application app ) {
        this.assets = app.getAssetManager();
    }

    public static void initialize( Application app ) {
        instance = new GuiGlobals(app);
    }

    public static GuiGlobals getInstance() {
        return instance;
    }

    public Texture loadTexture( String path ) {
        return assets.loadTexture(path);
    }

    /**
     * An Unshaded material in the color, or a Lighting one when lit.
     */
    public GuiMaterial createMaterial( ColorRGBA color, boolean lit ) {
        Material mat;
        if( lit ) {
            mat = new Material(assets, "Common/MatDefs/Light/Lighting.j3md");
            mat.setBoolean("UseMaterialColors", true);
            mat.setColor("Diffuse", color);
        } else {
            mat = new Material(assets, "Common/MatDefs/Misc/Unshaded.j3md");
            mat.setColor("Color", color);
        }
        return new GuiMaterial(mat);
    }
}
