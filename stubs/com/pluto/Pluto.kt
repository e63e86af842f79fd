// Stand-in for the no-op variant of the Pluto in-app debug inspector (not served; the full 3.0.1 core is, but its
// Installer takes only Plugin subclasses, which the project's no-op plugins are not): installs nothing on screen, keeps
// the plugins it is given.
package com.pluto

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
