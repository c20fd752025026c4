/*
 * Gives Hilt the application's singleton component, built on a new ApplicationContextModule that
 * wraps the given Application.
 */
package app.cache

import android.app.Application
import app.di.SingletonComponentImpl
import dagger.hilt.android.internal.managers.ComponentSupplier
import dagger.hilt.android.internal.modules.ApplicationContextModule

/**
 * Supplies OMRGApplication's singleton component.
 */
class ComponentManagerFactory(private val application: Application) : ComponentSupplier {
    /**
     * Each call builds a new component; nothing in this class keeps or reuses one.
     */
    override fun get(): Any = SingletonComponentImpl(ApplicationContextModule(application))
}
