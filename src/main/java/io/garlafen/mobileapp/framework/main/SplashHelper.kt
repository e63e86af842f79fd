/*
 * Exposes the splash navigation use case, resolved lazily from Koin when first read.
 */
package io.garlafen.mobileapp.framework.main

import io.garlafen.mobileapp.interactor.usecase.SplashNavigationUseCase
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class SplashHelper : KoinComponent{
    val splashNavigationUseCase by inject<SplashNavigationUseCase>()
}
