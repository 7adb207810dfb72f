// Stand-in for the maker's block-mesh package, which can't be had: only what the tools call.
package com.syrinia.mblock;

/**
 *  The six face directions of a block.
 */
public enum Direction {
    North, South, East, West, Up, Down
}
