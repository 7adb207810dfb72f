// Stand-in for the maker's GUI toolkit, which can't be had: only what the tools call, and it draws nothing.
package com.syrinia.lemur.core;

/**
 *  An object whose version changes each time it does.
 */
public interface VersionedObject<T> {

    public long getVersion();

    public T getObject();

    public VersionedReference<T> createReference();
}
