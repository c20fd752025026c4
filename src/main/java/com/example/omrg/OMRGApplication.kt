/*
 * Hilt application class that owns the ApplicationComponentManager, created with the instance and
 * returned by both GeneratedComponentManagerHolder methods. onCreate builds the singleton
 * component once, before the framework's own onCreate runs.
 */
package com.example.omrg

import app.cache.ComponentManagerFactory

import android.app.Application

import app.di.SingletonComponentEntryPoint

import dagger.hilt.android.HiltAndroidApp
import dagger.hilt.android.internal.managers.ApplicationComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import dagger.hilt.internal.UnsafeCasts

@HiltAndroidApp
class OMRGApplication : Application(), GeneratedComponentManagerHolder {

    val componentManager: ApplicationComponentManager =
        ApplicationComponentManager(ComponentManagerFactory(this))

    override fun componentManager() = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    var initialized = false

    override fun onCreate() {
        // 首次创建时初始化 Hilt 组件
        if (!initialized) {
            initialized = true
            // The cast throws ClassCastException if the generated component does not implement
            // SingletonComponentEntryPoint.
            val component = componentManager.generatedComponent() as SingletonComponentEntryPoint
            UnsafeCasts.unsafeCast<OMRGApplication>(this)
            component.javaClass
        }
        super.onCreate()
    }
}
