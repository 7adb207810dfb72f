// Stand-in for the maker's GUI toolkit, which can't be had: only what the tools call, and it draws nothing.
package com.syrinia.lemur;

/**
 *  A layout axis.
 */
public enum Axis {
    X, Y, Z
}
