package com.garlafen.dtdc.riderapp.di

import io.garlafen.appflow.framework.di.loadAppFlowModule
import io.garlafen.locationmodule.di.loadLocationDiHelper
import io.garlafen.permissionhandler.di.permissionUseCaseModule
import org.koin.core.context.loadKoinModules

/** Loads the rider app's modules and those of the app-flow, location and permission parts into the started Koin. */
fun loadRiderModules() {
    loadAppFlowModule()
    loadLocationDiHelper()
    loadKoinModules(
        listOf(
            appModule, helperModule, functionalModule, repositoryModule, useCaseModule, viewModelModule,
            permissionUseCaseModule
        )
    )
}
