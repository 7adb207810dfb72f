/*
 * Builds an "Environment" tab holding a light probe list and the sky settings, and puts the chosen
 * probe on the scene root. initialize asks SkySettingsState and MainMenuState for content and a
 * tab, so both must be attached first. update polls a versioned reference to the list's selection
 * and hands the selected index to setProbe, which takes the previous probe off the root before
 * adding the new one. Each ProbeEntry loads its icon and probe on first use and keeps them.
 */
package com.syrinia.tool;

import com.jme3.app.Application;
import com.jme3.app.SimpleApplication;
import com.jme3.app.state.BaseAppState;
import com.jme3.light.LightProbe;
import com.jme3.math.Vector2f;
import com.jme3.math.Vector3f;
import com.jme3.scene.Node;
import com.jme3.scene.Spatial;
import com.syrinia.fx.sky.SkySettingsState;
import com.syrinia.lemur.Container;
import com.syrinia.lemur.Label;
import com.syrinia.lemur.ListBox;
import com.syrinia.lemur.Panel;
import com.syrinia.lemur.RollupPanel;
import com.syrinia.lemur.TabbedPanel;
import com.syrinia.lemur.component.IconComponent;
import com.syrinia.lemur.core.VersionedList;
import com.syrinia.lemur.core.VersionedReference;
import com.syrinia.lemur.list.DefaultCellRenderer;

import java.util.Arrays;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 *  Adds an environment settings tab that lets the user pick a light
 *  probe for the scene and shows the sky settings.
 */
public class EnvironmentSettingsState extends BaseAppState {

    static Logger log = LoggerFactory.getLogger(EnvironmentSettingsState.class);

    private Container container;
    private TabbedPanel.Tab tab;

    private ProbeEntry defaultProbe;
    /**
     * defaultProbe is assigned inside this initializer, so it is the same Sky_Cloudy object that
     * sits at index 9.
     */
    private ProbeEntry[] probes = new ProbeEntry[] {
            new ProbeEntry("bathroom"),
            new ProbeEntry("City_Night_Lights"),
            new ProbeEntry("corsica_beach"),
            new ProbeEntry("dresden_station_night"),
            new ProbeEntry("flower_road"),
            new ProbeEntry("glass_passage"),
            new ProbeEntry("Parking_Lot"),
            new ProbeEntry("River_Road"),
            new ProbeEntry("road_in_tenerife_mountain"),
            defaultProbe = new ProbeEntry("Sky_Cloudy"),
            new ProbeEntry("Stonewall"),
            new ProbeEntry("studio"),
        };

    private VersionedList<ProbeEntry> probeModel = new VersionedList<>(Arrays.asList(probes));
    private ListBox probeList;
    private VersionedReference<Set<Integer>> selectionRef;
    private ProbeEntry currentProbe;

    protected Node getRoot() {
        return ((SimpleApplication)getApplication()).getRootNode();
    }

    @Override
    protected void initialize( Application app ) {
        Container container = new Container();
        container.addChild(createEnvironmentSettings());

        SkySettingsState skySettings = getState(SkySettingsState.class);
        RollupPanel sky = container.addChild(new RollupPanel("Sky", null));
        sky.setContents(skySettings.getSettings());
        sky.setOpen(false);

        // Empty here; a subclass can override addSettings to append panels below the sky rollup
        // before the tab is added.
        addSettings(container);

        getState(MainMenuState.class).getTabs().addTab("Environment", container);
    }

    protected void addSettings( Container container ) {
    }

    @Override
    protected void cleanup( Application app ) {
    }

    @Override
    protected void onEnable() {
    }

    @Override
    public void update( float tpf ) {
        // selectionRef is created during initialize, which runs before this state receives
        // updates.
        if( selectionRef.update() ) {
            log.info("selection changed:" + probeList.getSelectionModel().getSelection());
            setProbe(probeList.getSelectionModel().getSelection());
        }
    }

    @Override
    protected void onDisable() {
    }

    public void setProbe( int index ) {
        // A negative index clears the probe: setProbe(-1) removes the current one from the root
        // and adds none.
        ProbeEntry entry = index >= 0 ? probeModel.get(index) : null;
        // Reselecting the current entry is a no-op, so its probe is not added to the root a second
        // time.
        if( entry == currentProbe )
            return;

        if( currentProbe != null ) {
            getRoot().removeLight(currentProbe.getProbe());
        }

        currentProbe = entry;
        if( currentProbe != null ) {
            getRoot().addLight(currentProbe.getProbe());
        }
    }

    protected Panel createEnvironmentSettings() {

        probeList = new ListBox(probeModel);
        probeList.setVisibleItems(3);
        probeList.setCellRenderer(new ProbeCellRenderer());
        // The reference is taken before the default selection is set, so that selection counts as
        // a change and the first update applies the default probe.
        selectionRef = probeList.getSelectionModel().createReference();

        // Find its index
        int defaultIndex = probeModel.indexOf(defaultProbe);
        if( defaultIndex >= 0 ) {
            probeList.getSelectionModel().setSelection(defaultIndex);
        }

        RollupPanel result = new RollupPanel("Probes", probeList, null);

        // Make sure it has a minimum width so we don't always see "..."
        Vector3f pref = result.getTitleElement().getPreferredSize();
        // A preferred title width of 180 becomes 300, while 420 stays 420.
        pref.x = Math.max(pref.x, 300);
        result.getTitleElement().setPreferredSize(pref);

        return result;
    }


    /**
     * Inner rather than static because getProbe uses the enclosing state's application to load the
     * model.
     */
    public class ProbeEntry {
        String name;
        String imageName;
        String probeName;
        IconComponent icon;
        LightProbe probe;

        public ProbeEntry( String stem ) {
            this(stem, stem);
        }

        public ProbeEntry( String name, String stem ) {
            this.name = name;
            // The stem "studio" gives "Probes/studio.jpg" for the icon and "Probes/studio.j3o" for
            // the probe model.
            this.imageName = "Probes/" + stem + ".jpg";
            this.probeName = "Probes/" + stem + ".j3o";
        }

        @Override
        public String toString() {
            return name;
        }

        public IconComponent getIcon() {
            if( icon == null ) {
                icon = new IconComponent(imageName);
                // Cached after the first call, so the list renderer gets the same icon instance
                // each time.
                icon.setIconScale(new Vector2f(0.5f, 0.5f));
            }
            return icon;
        }

        public LightProbe getProbe() {
            if( probe == null ) {

                Spatial probeHolder = getApplication().getAssetManager().loadModel(probeName);
                // Takes the first light attached directly to the loaded model; without one, or if
                // it is not a LightProbe, this throws.
                probe = (LightProbe)probeHolder.getLocalLightList().get(0);
                probe.setPosition(Vector3f.ZERO);

                // Remove the light from the holder model so we can only use it
                // where we want
                probeHolder.removeLight(probe);
            }
            return probe;
        }
    }

    public class ProbeCellRenderer extends DefaultCellRenderer<ProbeEntry> {

        @Override
        public Panel getView( ProbeEntry value, boolean selected, Panel existing ) {
            Label result = (Label)super.getView(value, selected, existing);
            // Setting the icon only when it differs spares reused cell labels a reset on every
            // view call.
            if( result.getIcon() != value.getIcon() ) {
                result.setIcon(value.getIcon());
            }
            return result;
        }
    }

}
