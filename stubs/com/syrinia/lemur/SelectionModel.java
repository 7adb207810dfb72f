// Stand-in for the maker's GUI toolkit, which can't be had: only what the tools call, and it draws nothing.
package com.syrinia.lemur;

import com.syrinia.lemur.core.VersionedObject;
import com.syrinia.lemur.core.VersionedReference;

import java.util.HashSet;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 *  A single selection of list indexes.
 */
public class SelectionModel implements VersionedObject<Set<Integer>> {

    static Logger log = LoggerFactory.getLogger(SelectionModel.class);

    private Set<Integer> selection = new HashSet<>();
    private long version;

    public void setSelection( int index ) {
        if( getSelection() == index ) {
            return;
        }
        selection.clear();
        selection.add(index);
        version++;
    }

    /**
     * The selected index, or -1 when none.
     */
    public int getSelection() {
        return selection.isEmpty() ? -1 : selection.iterator().next();
    }

    @Override
    public long getVersion() {
        return version;
    }

    @Override
    public Set<Integer> getObject() {
        return selection;
    }

    @Override
    public VersionedReference<Set<Integer>> createReference() {
        return new VersionedReference<>(this);
    }
}
