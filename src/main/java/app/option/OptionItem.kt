package app.option

/** An entry of an options list (WidgetCallbackRunner 2 hands one to its callback). */
class OptionItem
