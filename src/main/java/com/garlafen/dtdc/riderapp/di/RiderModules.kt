package com.garlafen.dtdc.riderapp.di

import com.garlafen.dtdc.riderapp.network.NetworkingInstance
import com.garlafen.ondemand.core.interactor.nativemodules.NativeModule
import com.garlafen.ondemand.riderapp.framework.di.moduleList as coreModuleList
import com.garlafen.ondemand.riderapp.framework.di.nativeUseCase as coreNativeUseCase
import com.garlafen.payment.paymentRepositoryModule
import com.garlafen.payment.paymentRetrofitModule
import com.garlafen.payment.paymentUseCaseModule
import com.garlafen.payment.paymentViewModelModule
import io.garlafen.appflow.framework.di.loadAppFlowModule
import io.garlafen.permissionhandler.di.permissionUseCaseModule
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module

/**
 * The rider API that the repositories and payment use: one OkHttp client with the header interceptor; Retrofit and
 * the services are made on each request from the base URL in effect (the organisation's once fetched).
 */
val riderNetworkModule = module {
    single { NetworkingInstance.getHttpClient(androidContext()) }
    factory { NetworkingInstance.getRetrofit(get(), get()) }
    factory { NetworkingInstance.getNetworkingService(get()) }
    factory { NetworkingInstance.getRiderService(get()) }
}

/**
 * Loads into the Koin that the mobileapp helper started (it already holds the mobileapp graph, app-flow and
 * location): the shared on-demand core (its view models include the finance screens'), the rider app's modules,
 * payment (its PaymentService is made from riderNetworkModule's Retrofit) and permission, then app-flow again, so that its
 * definitions come after the rider's helper module.
 */
fun loadRiderModules(nativeModule: NativeModule) {
    loadKoinModules(coreModuleList(listOf(coreNativeUseCase(nativeModule))))
    loadKoinModules(
        listOf(
            appModule, riderNetworkModule, helperModule, functionalModule, repositoryModule, useCaseModule, viewModelModule,
            permissionUseCaseModule,
            paymentRetrofitModule, paymentRepositoryModule, paymentUseCaseModule, paymentViewModelModule
        )
    )
    loadAppFlowModule()
}
