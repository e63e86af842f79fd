/*
 * Registers a Koin factory, so each injection of LocationModuleNetworkClient builds a new
 * LocationModuleNetworkClientImpl around the HttpClient resolved from the graph.
 */
package io.garlafen.locationmodule.di

import io.ktor.client.HttpClient
import io.garlafen.locationmodule.domain.network.LocationModuleNetworkClientImpl
import io.garlafen.locationmodule.interactor.network.LocationModuleNetworkClient
import org.koin.dsl.module

/**
 * Koin module providing the location module's network client.
 */
val locationNetworkModule = module(createdAtStart = false) {
    factory<LocationModuleNetworkClient> { LocationModuleNetworkClientImpl(get<HttpClient>()) }
}
