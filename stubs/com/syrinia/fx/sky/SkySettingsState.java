// Stand-in for the maker's sky renderer, which can't be had and is not rebuilt: it draws no sky and
// only makes the settings panel that the environment tab shows.
package com.syrinia.fx.sky;

import com.jme3.app.Application;
import com.jme3.app.state.BaseAppState;
import com.syrinia.lemur.Container;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 *  Holds the sky settings panel.
 */
public class SkySettingsState extends BaseAppState {

    static Logger log = LoggerFactory.getLogger(SkySettingsState.class);

    private Container settings;

    public Container getSettings() {
        return settings;
    }

    @Override
    protected void initialize( Application app ) {
        settings = new Container();
    }

    @Override
    protected void cleanup( Application app ) {
    }

    @Override
    protected void onEnable() {
    }

    @Override
    protected void onDisable() {
    }
}
