/*
 * Starts Koin dependency injection for the app and registers its modules. initKoin passes the
 * optional Android Context to Koin, then loads the list built by moduleList with a module appended
 * that exposes the implementations held by the NativeModule argument. After that it runs the
 * app-flow and location loaders.
 */
package io.garlafen.mobileapp.framework.di

import com.garlafen.ondemand.core.framework.di.localStoreModule
import com.garlafen.ondemand.core.framework.di.networkModule
import com.garlafen.ondemand.core.interactor.crashlytics.FirebaseCrashlyticsUseCase
import com.garlafen.ondemand.core.interactor.nativemodules.AnalyticsNativeUseCase
import com.garlafen.ondemand.core.interactor.nativemodules.BaseUrlUseCase
import com.garlafen.ondemand.core.interactor.nativemodules.HeaderNativeUseCase
import com.garlafen.ondemand.core.interactor.nativemodules.KtorPlutoInterceptor
import com.garlafen.ondemand.core.interactor.nativemodules.NativeModule
import com.garlafen.ondemand.core.interactor.nativemodules.SetFirebaseEventsUserProperties

import io.garlafen.appflow.framework.di.loadAppFlowModule
import io.garlafen.locationmodule.data.BatteryIntervalObject
import io.garlafen.locationmodule.di.loadLocationDiHelper
import io.garlafen.locationmodule.di.locationNetworkModule
import io.garlafen.locationmodule.interactor.GetBatteryBasedIntervalObjectFromDbListUseCase

import android.content.Context
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.module.Module
import org.koin.dsl.module

@JvmOverloads
fun initKoin(nativeModule: NativeModule, context: Context? = null) {
    startKoin {
        // The database driver takes the application Context from Koin.
        context?.let { androidContext(it) }
        modules(moduleList(mutableListOf(nativeUseCase(nativeModule))))
    }
    // Runs after startKoin has returned, so a running Koin instance exists when these loaders are
    // called.
    loadAppFlowModule()
    loadLocationDiHelper()
}

/**
 * Each binding reads its NativeModule property when that type is first resolved, and later
 * resolutions reuse that instance.
 */
fun nativeUseCase(nativeModule: NativeModule): Module = module {
    single<BaseUrlUseCase> { nativeModule.baseUrlUseCase }
    single<HeaderNativeUseCase> { nativeModule.headerNativeUseCase }
    single<AnalyticsNativeUseCase> { nativeModule.analyticsNativeUseCase }
    single<SetFirebaseEventsUserProperties> { nativeModule.setFirebaseEventsUserProperties }
    single<KtorPlutoInterceptor> { nativeModule.ktorInterceptor }
    single<FirebaseCrashlyticsUseCase> { nativeModule.firebaseCrashlyticsUseCase }
}


val androidUseCaseModule = module {
    single<GetBatteryBasedIntervalObjectFromDbListUseCase> {
        object : GetBatteryBasedIntervalObjectFromDbListUseCase {
            /**
             * This binding always returns an empty list, so no battery-based interval objects come
             * from it.
             */
            override fun invoke(): List<BatteryIntervalObject> = emptyList()
        }
    }
}

fun moduleList(nativeModule: List<Module> = emptyList()) = mutableListOf(
    databaseModule,
    localStoreModule,
    networkModule,
    networkClientModule,
    repositoryModule,
    useCaseModule,
    utilModule,
    locationNetworkModule,
    androidUseCaseModule
     ).apply {
        // Given modules go after the nine fixed ones; the default empty list leaves just those
        // nine.
        addAll(nativeModule)
}
