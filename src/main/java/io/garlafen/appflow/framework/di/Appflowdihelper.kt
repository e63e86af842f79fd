/*
 * Loads and unloads the app-flow Koin modules in the global Koin context.
 */
package io.garlafen.appflow.framework.di

import io.garlafen.appflow_android.di.getAppFlowViewModelModule
import org.koin.core.context.loadKoinModules
import org.koin.core.context.unloadKoinModules
import org.koin.core.module.Module

fun loadAppFlowModule() {
    loadKoinModules(listOf(getAppFlowUseCaseModule(), getAppFlowDbModule(), getAppFlowViewModelModule()))
}

fun getAppFlowModule(): List<Module> {
    return listOf(getAppFlowUseCaseModule())
}

fun unloadAppFlowModule() {
    // Removes only the use-case module; the database and view-model modules that loadAppFlowModule
    // adds stay registered.
    unloadKoinModules(listOf(getAppFlowUseCaseModule()))
}
