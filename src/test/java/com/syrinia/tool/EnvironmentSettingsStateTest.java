/*
 * Starts the menu, sky and environment states together and checks the environment tab built at
 * start. Its first child is a rollup whose contents are a list of probes. Its second is a rollup
 * wrapping the sky settings panel. The test then checks that the root carries exactly one light
 * probe, whichever one the list selection or setProbe picks, and none after setProbe(-1).
 */
package com.syrinia.tool;

import com.jme3.light.Light;
import com.jme3.light.LightProbe;
import com.jme3.scene.Node;
import com.jme3.scene.Spatial;
import com.syrinia.fx.sky.SkySettingsState;
import com.syrinia.lemur.Label;
import com.syrinia.lemur.ListBox;
import com.syrinia.lemur.RollupPanel;
import com.syrinia.lemur.TabbedPanel;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import static org.junit.Assert.*;

public class EnvironmentSettingsStateTest extends AppTestBase {

    /**
     * Names of the light probes on the root's own light list, in order; lights of any other kind
     * are skipped.
     */
    private List<String> probeNames() {
        List<String> names = new ArrayList<>();
        for( Light light : app.getRootNode().getLocalLightList() ) {
            if( light instanceof LightProbe ) {
                names.add(light.getName());
            }
        }
        return names;
    }

    @Test
    public void selectedProbeIsTheOneOnRoot() {
        MainMenuState menu = new MainMenuState();
        SkySettingsState sky = new SkySettingsState();
        EnvironmentSettingsState env = new EnvironmentSettingsState();
        start(menu, sky, env);

        TabbedPanel.Tab tab = menu.getTabs().getTabs().get(0);
        assertEquals("Environment", tab.getTitle());
        Node container = (Node)tab.getContents();
        RollupPanel skyRollup = (RollupPanel)container.getChild(1);
        assertSame(sky.getSettings(), skyRollup.getContents());
        // The sky panel is the rollup's contents but is not attached, which RollupPanel does only
        // while it is closed.
        assertFalse(skyRollup.hasChild(sky.getSettings()));

        assertEquals(List.of("Sky_Cloudy"), probeNames());

        ListBox list = (ListBox)((RollupPanel)container.getChild(0)).getContents();
        // ListBox attaches a row for every item when it refreshes in a logical update, and start's
        // frame() runs one, so this is the full item count.
        assertEquals(12, list.getQuantity());
        for( Spatial row : list.getChildren() ) {
            assertNotNull(((Label)row).getIcon());
        }

        list.getSelectionModel().setSelection(0);
        // The selection is applied on the next frame, not when it is set.
        frame();
        assertEquals(List.of("bathroom"), probeNames());

        env.setProbe(0);
        // Picking the probe that is already shown still leaves exactly one probe, with no
        // duplicate.
        assertEquals(List.of("bathroom"), probeNames());

        env.setProbe(-1);
        assertEquals(List.of(), probeNames());
    }
}
