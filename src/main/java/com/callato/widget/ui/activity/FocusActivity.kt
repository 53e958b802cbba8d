package com.callato.widget.ui.activity

import androidx.activity.ComponentActivity

/** The focus timer (MainCompose's toTimer). */
class FocusActivity : ComponentActivity()
