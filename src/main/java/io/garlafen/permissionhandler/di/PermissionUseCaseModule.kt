/*
 * Koin factory binding: each FetchAdsIdUseCase request builds a new FetchAdsIdUseCaseImpl from the
 * resolved Context.
 */
package io.garlafen.permissionhandler.di

import io.garlafen.permissionhandler.usecase.adsid.FetchAdsIdUseCase
import io.garlafen.permissionhandler.usecase.adsid.FetchAdsIdUseCaseImpl
import org.koin.dsl.module

val permissionUseCaseModule = module {
    factory<FetchAdsIdUseCase> { FetchAdsIdUseCaseImpl(get()) }
}
