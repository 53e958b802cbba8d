/*
 * Display text plus optional request hook describing one permission entry.
 */
package app.widget.dialog

data class Permission(
    val title: String = "开启悬浮窗权限",
    val value: String = "用于在桌面显示悬浮窗",
    val requestPermission: (() -> Boolean?)?
)
