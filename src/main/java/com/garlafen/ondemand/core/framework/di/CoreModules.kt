package com.garlafen.ondemand.core.framework.di

import com.garlafen.ondemand.core.framework.localstorage.LocalStoreImpl
import com.garlafen.ondemand.core.framework.network.NetworkService
import com.garlafen.ondemand.core.interactor.LocalStore
import io.ktor.client.HttpClient
import org.koin.dsl.module

val localStoreModule = module {
    single<LocalStore> { LocalStoreImpl() }
}

/**
 * The base URL, headers and retried end points come from the modules that bind BaseUrlUseCase,
 * HeaderProviderUseCase and RetryEndPoints.
 */
val networkModule = module {
    single<HttpClient> { NetworkService.getClient(get(), get(), get()) }
}
