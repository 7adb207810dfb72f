/*
 * Runs a jME application whose app states are all passed to the constructor and so are attached in
 * the listed order. simpleInitApp sets up the GUI globals and the camera. On the first frame the
 * states initialize in that order, and SetupState, which comes last, builds the scene and hands it
 * to the normals and geometry info states. It also adds the Geometry and Rotation tabs to the main
 * menu and maps N to the normals toggle. Each frame after that, a changed rotation editor value is
 * copied onto the scene.
 */
package com.syrinia.tool;

import com.jme3.app.Application;
import com.jme3.app.SimpleApplication;
import com.jme3.app.state.BaseAppState;
import com.jme3.input.KeyInput;
import com.jme3.input.controls.ActionListener;
import com.jme3.input.controls.KeyTrigger;
import com.jme3.math.ColorRGBA;
import com.jme3.math.Quaternion;
import com.jme3.math.Vector3f;
import com.jme3.scene.Geometry;
import com.jme3.scene.Node;
import com.jme3.scene.shape.Box;
import com.syrinia.fx.sky.SkySettingsState;
import com.syrinia.lemur.GuiGlobals;
import com.syrinia.lemur.TabbedPanel;
import com.syrinia.lemur.core.VersionedReference;
import com.syrinia.mathd.Quatd;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 *  Shows a box and an axis with the tool states attached. N toggles
 *  the normal lines.
 */
public class ToolsExample extends SimpleApplication {

    static Logger log = LoggerFactory.getLogger(ToolsExample.class);

    /**
     * Skips the settings dialog and opens the window with default settings.
     */
    public static void main( String... args ) {
        ToolsExample app = new ToolsExample();
        app.setShowSettings(false);
        app.start();
    }

    /**
     * SkySettingsState and MainMenuState come before EnvironmentSettingsState, which uses them
     * when it initializes.
     */
    public ToolsExample() {
        // SetupState is listed last because its initialize reads MainMenuState's tabs and calls
        // into the normals and geometry info states, so those have to be initialized before it.
        super(new MainMenuState(), new SkySettingsState(), new EnvironmentSettingsState(),
              new GeometryInfoState(), new DebugNormalsState(), new SetupState());
    }

    /**
     * jME calls this before the first state update, so GuiGlobals is ready when SetupState asks it
     * for a material. The camera sits at (4, 3, 6) and looks at the origin, where the box and the
     * axis are.
     */
    @Override
    public void simpleInitApp() {
        GuiGlobals.initialize(this);
        cam.setLocation(new Vector3f(4, 3, 6));
        cam.lookAt(Vector3f.ZERO, Vector3f.UNIT_Y);
    }

    /**
     * Builds the scene once the other states are initialized, and applies the rotation editor to
     * it.
     */
    private static class SetupState extends BaseAppState {
        /**
         * Root of what the normals debug, the stats and the rotation act on; the axis is not under
         * it.
         */
        private Node scene;
        /**
         * update() on this returns true once for each change to the editor's version, so the
         * rotation is copied only when it was edited.
         */
        private VersionedReference<Quatd> rotationRef;

        @Override
        protected void initialize( Application app ) {
            SimpleApplication simple = (SimpleApplication)app;
            scene = new Node("scene");
            // Box extents are half sizes, so this is a 2-unit cube centred on the origin.
            Geometry box = new Geometry("box", new Box(1, 1, 1));
            box.setMaterial(GuiGlobals.getInstance().createMaterial(ColorRGBA.Gray, false).getMaterial());
            scene.attachChild(box);
            simple.getRootNode().attachChild(scene);
            // Attached to the root node rather than to scene, so the axis does not turn with the
            // editor and is not part of the normals or the stats.
            simple.getRootNode().attachChild(GeomUtils.createAxis(2, ColorRGBA.Red, ColorRGBA.Green, ColorRGBA.Blue));

            DebugNormalsState normals = getState(DebugNormalsState.class);
            normals.updateNormalsDebug(scene);
            app.getInputManager().addMapping("toggleNormals", new KeyTrigger(KeyInput.KEY_N));
            // Reacts only to the key press, so each press of N toggles the state once and the
            // release does nothing.
            app.getInputManager().addListener((ActionListener)( name, pressed, tpf ) -> {
                if( pressed ) {
                    normals.toggleEnabled();
                }
            }, "toggleNormals");

            TabbedPanel tabs = getState(MainMenuState.class).getTabs();
            GeometryInfoState info = getState(GeometryInfoState.class);
            // Stats are computed once, before the panel goes into the Geometry tab.
            info.updateStats(scene);
            tabs.addTab("Geometry", info.getInfo());

            EulerRotationEditor rotation = new EulerRotationEditor();
            tabs.addTab("Rotation", rotation);
            // The reference is made after the editor exists; the tab order comes out as Geometry,
            // then Rotation.
            rotationRef = rotation.createReference();
        }

        @Override
        public void update( float tpf ) {
            if( rotationRef.update() ) {
                Quatd q = rotationRef.get();
                // Narrows the double quaternion to jME's float Quaternion, component by component.
                scene.setLocalRotation(new Quaternion((float)q.x, (float)q.y, (float)q.z, (float)q.w));
            }
        }

        /**
         * Nothing is undone here or on disable: the scene, the axis, the N mapping and its
         * listener all stay in place.
         */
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
}
