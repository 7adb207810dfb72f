// Stand-in for the maker's GUI toolkit, which can't be had: only what the tools call, and it draws nothing.
package com.syrinia.lemur;

import com.syrinia.lemur.core.VersionedList;
import com.syrinia.lemur.core.VersionedReference;
import com.syrinia.lemur.list.DefaultCellRenderer;

import java.util.List;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 *  A list of items whose rows are made by a cell renderer and attached in order. All rows are
 *  attached; scrolling to the visible items is not rebuilt.
 */
public class ListBox<T> extends Panel {

    static Logger log = LoggerFactory.getLogger(ListBox.class);

    private VersionedList<T> model;
    private VersionedReference<List<T>> modelRef;
    private SelectionModel selection = new SelectionModel();
    private VersionedReference<Set<Integer>> selectionRef = selection.createReference();
    private DefaultCellRenderer<T> cellRenderer = new DefaultCellRenderer<>();
    private int visibleItems = 5;
    private boolean refresh = true;

    public ListBox( VersionedList<T> model ) {
        this.model = model;
        this.modelRef = model.createReference();
    }

    public void setVisibleItems( int visibleItems ) {
        this.visibleItems = visibleItems;
    }

    public void setCellRenderer( DefaultCellRenderer<T> cellRenderer ) {
        this.cellRenderer = cellRenderer;
        refresh = true;
    }

    public SelectionModel getSelectionModel() {
        return selection;
    }

    @Override
    public void updateLogicalState( float tpf ) {
        super.updateLogicalState(tpf);
        // Both references are updated, so each takes its change this frame.
        if( modelRef.update() | selectionRef.update() | refresh ) {
            refresh = false;
            refreshViews();
        }
    }

    protected void refreshViews() {
        int selected = selection.getSelection();
        for( int i = 0; i < model.size(); i++ ) {
            Panel existing = i < getQuantity() ? (Panel)getChild(i) : null;
            Panel view = cellRenderer.getView(model.get(i), i == selected, existing);
            if( view != existing ) {
                if( existing != null ) {
                    detachChildAt(i);
                }
                attachChildAt(view, i);
            }
        }
        while( getQuantity() > model.size() ) {
            detachChildAt(model.size());
        }
    }
}
