package com.syrinia.tool;

import com.jme3.app.Application;
import com.jme3.app.SimpleApplication;
import com.jme3.app.state.BaseAppState;
import com.syrinia.lemur.Container;
import com.syrinia.lemur.TabbedPanel;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 *  The main menu: a container holding the tabs that other states add
 *  their panels to. It is shown on the GUI node while enabled.
 */
public class MainMenuState extends BaseAppState {

    static Logger log = LoggerFactory.getLogger(MainMenuState.class);

    private Container menu;
    private TabbedPanel tabs;

    public TabbedPanel getTabs() {
        return tabs;
    }

    @Override
    protected void initialize( Application app ) {
        // tabs is null until this runs, so states that add tabs must be attached after this one
        // and so initialize later.
        menu = new Container();
        tabs = menu.addChild(new TabbedPanel());
    }

    @Override
    protected void cleanup( Application app ) {
    }

    /**
     * BaseAppState calls this only after initialize, so menu already exists here; the same menu is
     * reattached each time.
     */
    @Override
    protected void onEnable() {
        ((SimpleApplication)getApplication()).getGuiNode().attachChild(menu);
    }

    @Override
    protected void onDisable() {
        // The menu and its tabs are kept, so tabs added earlier come back when the state is
        // enabled again.
        menu.removeFromParent();
    }
}
