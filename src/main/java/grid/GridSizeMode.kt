/*
 * Names the widget grid sizes together with their stored integer ids, 0 being unknown.
 */
package grid

/** A home-screen widget's size; [id] is what WidgetConfig.typeId stores. */
enum class GridSizeMode(val id: Int) {
    unknown(0),
    _2X2(1),
    _4X2(2),
}
