/*
 * Builds and starts the app's Koin graph: nativeUseCase turns a NativeModule's use cases into
 * singleton definitions, moduleList appends them after the fixed core and app modules, and
 * initKoin starts Koin with that list, so it must run before anything is resolved.
 */
package com.garlafen.ondemand.riderapp.framework.di

import com.garlafen.ondemand.core.framework.di.localStoreModule
import com.garlafen.ondemand.core.framework.di.networkModule as httpClientModule
import com.garlafen.ondemand.core.interactor.RetryEndPoints
import io.garlafen.mobileapp.domain.RetryEndPointsImpl
import com.garlafen.ondemand.core.interactor.crashlytics.FirebaseCrashlyticsUseCase
import com.garlafen.ondemand.core.interactor.nativemodules.AnalyticsNativeUseCase
import com.garlafen.ondemand.core.interactor.nativemodules.AppConfigurationUseCase
import com.garlafen.ondemand.core.interactor.nativemodules.BaseUrlUseCase
import com.garlafen.ondemand.core.interactor.nativemodules.HeaderNativeUseCase
import com.garlafen.ondemand.core.interactor.nativemodules.KtorPlutoInterceptor
import com.garlafen.ondemand.core.interactor.nativemodules.NativeModule
import com.garlafen.ondemand.core.interactor.nativemodules.SetFirebaseEventsUserProperties
import android.content.Context
import org.koin.android.ext.koin.androidContext
import framework.di.viewModelModule
import org.koin.core.context.startKoin
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Call once per process; startKoin throws if a Koin application is already started. The context
 * (the application) is what LocalStoreImpl, DatabaseDriverFactory and the media player get from Koin.
 */
fun initKoin(nativeModule: NativeModule, context: Context) {
    startKoin {
        androidContext(context)
        // The native definitions go in as a one-item list that moduleList appends after the
        // built-in modules.
        modules(moduleList(listOf(nativeUseCase(nativeModule))))
    }
}

fun nativeUseCase(nativeModule: NativeModule): Module =
    module {
        // Koin singles are created lazily, so each property is read from nativeModule on first
        // request and that object is reused afterwards.
        single<BaseUrlUseCase> { (nativeModule.baseUrlUseCase) }
        single<HeaderNativeUseCase> { (nativeModule.headerNativeUseCase) }
        single<AnalyticsNativeUseCase> { (nativeModule.analyticsNativeUseCase) }
        single<SetFirebaseEventsUserProperties> { (nativeModule.setFirebaseEventsUserProperties) }
        single<FirebaseCrashlyticsUseCase> { (nativeModule.firebaseCrashlyticsUseCase) }
        // When appConfigurationUseCase is null, no AppConfigurationUseCase is declared, so nothing
        // can resolve that type.
        nativeModule.appConfigurationUseCase?.let { useCase -> single<AppConfigurationUseCase> { useCase } }
        single<KtorPlutoInterceptor> { (nativeModule.ktorInterceptor) }
        // Unlike the other bindings, this one is built here rather than taken from nativeModule.
        single<RetryEndPoints> { RetryEndPointsImpl() }
    }

fun moduleList(nativeModule: List<Module> = emptyList()): List<Module> {
    // networkModule is this package's module; the core network module is the one imported as
    // httpClientModule.
    val list = mutableListOf(
        localStoreModule,
        useCaseModule,
        networkModule,
        httpClientModule,
        databaseModule,
        repoModule,
        viewModelModule
    )
    list.addAll(nativeModule)
    return list;
}
