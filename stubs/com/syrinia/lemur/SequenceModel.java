// Stand-in for the maker's GUI toolkit, which can't be had: only what the tools call, and it draws nothing.
package com.syrinia.lemur;

import com.syrinia.lemur.core.VersionedObject;

/**
 *  A versioned value that can be set.
 */
public interface SequenceModel<T> extends VersionedObject<T> {

    public void setObject( T value );
}
