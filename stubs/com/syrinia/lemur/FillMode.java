// Stand-in for the maker's GUI toolkit, which can't be had: only what the tools call, and it draws nothing.
package com.syrinia.lemur;

/**
 *  How a layout would share out spare room along an axis.
 */
public enum FillMode {
    Even, Last, ForcedEven
}
