/*
 * Adds both location Koin modules to a Koin context that has already been started.
 */
@file:JvmName("LocationDiHelperKt")

package io.garlafen.locationmodule.di

import org.koin.core.context.loadKoinModules

fun loadLocationDiHelper() {
    loadKoinModules(listOf(locationModule, locationDbModule))
}
