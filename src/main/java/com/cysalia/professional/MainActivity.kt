package com.cysalia.professional

import androidx.appcompat.app.AppCompatActivity

/**
 * The launcher activity: hosts the interchange flow's navigation graph (layout/main_activity.xml).
 */
class MainActivity : AppCompatActivity(R.layout.main_activity)
