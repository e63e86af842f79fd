/*
 * Registers a Koin module that supplies a NetworkClient backed by NetworkClientImpl.
 */
package io.garlafen.mobileapp.framework.di

import io.garlafen.mobileapp.framework.network.NetworkClientImpl
import io.garlafen.mobileapp.interactor.NetworkClient
import org.koin.dsl.module

val networkClientModule = module {
    // single keeps one shared instance; get() fills the constructor argument from Koin's other
    // definitions.
    single<NetworkClient> { NetworkClientImpl(get()) }
}
