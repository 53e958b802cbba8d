/*
 * Adds a list of Permission values to a lazy list, emitting one FloatingPermissionItem per
 * position with position-based keys.
 */
package app.widget.dialog

import androidx.compose.foundation.lazy.LazyListScope

fun LazyListScope.FloatingPermissionList(
    items: List<Permission>
) {
    items(
        items.size,
        key = null,
        itemContent = {
            FloatingPermissionItem(items, it)
        },
        contentType = {
            items[it]
        }
    )
}
