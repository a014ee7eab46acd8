package com.cysalia.professional

import android.app.Application

import components.ComponentHolder

/**
 * Holds the app-wide component, built on first use from the base-URL setting.
 */
class ProfessionalApplication : Application(), ComponentHolder {

    /**
     * by lazy is synchronized by default, so concurrent first calls still build one AppComponent.
     */
    private val component by lazy { AppComponent(getString(R.string.base_url)) }

    override fun generatedComponent(): Any = component
}
