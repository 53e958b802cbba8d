// Stand-in for EasyFloat's SidePattern (com.lzf.easyfloat.enums, not served): where a window sticks.
package app.floatenums

enum class SideMode {
    /** Stays where it is put. */
    DEFAULT,
}
