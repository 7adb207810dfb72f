// Stand-in for the maker's GUI toolkit, which can't be had: only what the tools call, and it draws nothing.
package com.syrinia.lemur.core;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 *  A list whose version is its count of structural changes.
 */
public class VersionedList<T> extends ArrayList<T> implements VersionedObject<List<T>> {

    static Logger log = LoggerFactory.getLogger(VersionedList.class);

    public VersionedList( List<T> items ) {
        super(items);
    }

    @Override
    public long getVersion() {
        return modCount;
    }

    @Override
    public List<T> getObject() {
        return this;
    }

    @Override
    public VersionedReference<List<T>> createReference() {
        return new VersionedReference<>(this);
    }
}
