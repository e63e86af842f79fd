package com.garlafen.dtdc.riderapp.di

import io.garlafen.permissionhandler.di.permissionUseCaseModule
import org.koin.core.context.loadKoinModules

/** Loads the rider app's modules and the permission part's into the started Koin. */
fun loadRiderModules() {
    loadKoinModules(
        listOf(
            appModule, helperModule, functionalModule, repositoryModule, useCaseModule, viewModelModule,
            permissionUseCaseModule
        )
    )
}
