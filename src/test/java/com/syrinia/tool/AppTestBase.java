package com.syrinia.tool;

import com.jme3.app.SimpleApplication;
import com.jme3.app.state.AppState;
import com.jme3.asset.DesktopAssetManager;
import com.syrinia.lemur.GuiGlobals;

/**
 *  Joins states to an unstarted application as the example does, with
 *  frame() standing in for a frame. No window is opened.
 */
public abstract class AppTestBase {

    protected SimpleApplication app;

    protected void start( AppState... states ) {
        // An empty state array keeps out SimpleApplication's default states (fly cam, stats and
        // the like), which need a started application.
        app = new SimpleApplication(new AppState[0]) {
            @Override
            public void simpleInitApp() {
            }
        };
        // start() normally creates the asset manager. Here it is set by hand, with the default
        // config so materials can load.
        app.setAssetManager(new DesktopAssetManager(true));
        GuiGlobals.initialize(app);
        for( AppState state : states ) {
            app.getStateManager().attach(state);
        }
        // This first frame initializes the attached states, in attach order.
        frame();
    }

    protected void frame() {
        // A fixed 0.016 s step, about one frame at 60 fps. The node updates run the controls and
        // the panels' own refresh.
        app.getStateManager().update(0.016f);
        app.getRootNode().updateLogicalState(0.016f);
        app.getGuiNode().updateLogicalState(0.016f);
    }
}
