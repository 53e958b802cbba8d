// Stand-in for EasyFloat's SidePattern (com.lzf.easyfloat.enums, not served): where a window sticks.
package com.lzf.easyfloat.enums

/**
 * EasyFloat's SidePattern also has values that stick the window to a side; this stub has only
 * DEFAULT.
 */
enum class SidePattern {
    /** Stays where it is put. */
    DEFAULT,
}
