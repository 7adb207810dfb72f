// Stand-in for the maker's GUI toolkit, which can't be had: only what the tools call, and it draws nothing.
package com.syrinia.lemur.component;

import com.jme3.math.Vector2f;
import com.jme3.texture.Texture;
import com.syrinia.lemur.GuiGlobals;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 *  An image loaded as a texture, so a missing picture fails at once.
 */
public class IconComponent {

    static Logger log = LoggerFactory.getLogger(IconComponent.class);

    private Texture texture;
    private Vector2f iconScale = new Vector2f(1, 1);

    public IconComponent( String imagePath ) {
        this.texture = GuiGlobals.getInstance().loadTexture(imagePath);
    }

    public void setIconScale( Vector2f scale ) {
        iconScale.set(scale);
    }
}
