/*
 * Binds NetworkClient to one lazily created NetworkClientImpl wrapping the HttpClient that another
 * module in the Koin graph provides.
 */
package com.garlafen.ondemand.riderapp.framework.di

import com.garlafen.ondemand.riderapp.framework.network.NetworkClientImpl
import com.garlafen.ondemand.riderapp.interactor.NetworkClient
import io.ktor.client.HttpClient
import org.koin.dsl.module

val networkModule = module {
    single<NetworkClient> { NetworkClientImpl(get<HttpClient>()) }
}
