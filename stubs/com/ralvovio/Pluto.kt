// Stand-in for the Pluto in-app debug inspector (not served): installs nothing on screen, keeps the plugins it is given.
package com.ralvovio

import android.app.Application

object Pluto {
    private val installedPlugins = mutableListOf<Any>()

    /** Whether the inspector's notch would show; the stand-in has no overlay to draw it on. */
    private var isNotchVisible = false

    fun showNotch(state: Boolean) {
        isNotchVisible = state
    }

    class Installer(private val application: Application) {
        private val plugins = mutableListOf<Any>()

        fun addPlugin(plugin: Any): Installer {
            plugins.add(plugin)
            return this
        }

        fun install() {
            installedPlugins.clear()
            installedPlugins.addAll(plugins)
        }
    }
}
