// Stand-in for EasyFloat's ShowPattern (com.lzf.easyfloat.enums, not served): when a window shows.
package com.lzf.easyfloat.enums

enum class ShowPattern {
    /** Only over the activity that created it. */
    CURRENT_ACTIVITY,
    /** Only while the app is in the foreground. */
    FOREGROUND,
    /** Only while the app is in the background. */
    BACKGROUND,
    /** In the foreground and the background. */
    ALL_TIME,
}
