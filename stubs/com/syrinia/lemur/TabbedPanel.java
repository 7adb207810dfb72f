// Stand-in for the maker's GUI toolkit, which can't be had: only what the tools call, and it draws nothing.
package com.syrinia.lemur;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 *  Holds titled tabs in the order they were added, with their contents attached.
 */
public class TabbedPanel extends Panel {

    static Logger log = LoggerFactory.getLogger(TabbedPanel.class);

    private List<Tab> tabs = new ArrayList<>();

    public Tab addTab( String title, Panel contents ) {
        Tab tab = new Tab(title, contents);
        tabs.add(tab);
        attachChild(contents);
        return tab;
    }

    public List<Tab> getTabs() {
        return tabs;
    }

    public class Tab {
        private String title;
        private Panel contents;

        public Tab( String title, Panel contents ) {
            this.title = title;
            this.contents = contents;
        }

        public String getTitle() {
            return title;
        }

        public Panel getContents() {
            return contents;
        }
    }
}
