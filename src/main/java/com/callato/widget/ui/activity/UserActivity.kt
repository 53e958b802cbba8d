/*
 * Shows the user page by invoking the body that UserScreenContent builds for this activity, with
 * the current composer and changed flags of 0.
 */
package com.callato.widget.ui.activity

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import app.grid.UserScreenContent

class UserActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent { UserScreenContent(this, 1).invoke(currentComposer, 0) }
    }
}
