// Stand-in for the maker's GUI toolkit, which can't be had: only what the tools call, and it draws nothing.
package com.syrinia.lemur.core;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 *  Remembers the version of a VersionedObject that it last saw.
 */
public class VersionedReference<T> {

    static Logger log = LoggerFactory.getLogger(VersionedReference.class);

    private VersionedObject<T> object;
    private long lastVersion;

    public VersionedReference( VersionedObject<T> object ) {
        this.object = object;
        this.lastVersion = object.getVersion();
    }

    /**
     * True once when the object has changed since the last call, or since creation.
     */
    public boolean update() {
        long version = object.getVersion();
        if( version == lastVersion ) {
            return false;
        }
        lastVersion = version;
        return true;
    }

    public T get() {
        return object.getObject();
    }
}
