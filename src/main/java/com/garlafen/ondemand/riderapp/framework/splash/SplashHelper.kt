/*
 * Holds a SplashNavigationUserCase resolved from Koin on first read, so Koin must be started
 * before then.
 */
package com.garlafen.ondemand.riderapp.framework.splash

import com.garlafen.ondemand.riderapp.interactor.usecase.SplashNavigationUserCase
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

internal class SplashHelper : KoinComponent {
    val splashNavigationUseCase : SplashNavigationUserCase by inject()
}
