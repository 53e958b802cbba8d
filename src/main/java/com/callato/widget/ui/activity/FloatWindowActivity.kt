package com.callato.widget.ui.activity

import androidx.activity.ComponentActivity

class FloatWindowActivity : ComponentActivity()
