/*
 * Sets the widget gallery as this activity's content by invoking the body that WidgetScreenContent
 * builds, passing the current composer and changed flags of 0.
 */
package com.callato.widget.ui.activity

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import app.grid.WidgetScreenContent

/** The widget gallery: every widget style, with help on adding a widget to the home screen. */
class WidgetActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent { WidgetScreenContent(this, 1).invoke(currentComposer, 0) }
    }
}
