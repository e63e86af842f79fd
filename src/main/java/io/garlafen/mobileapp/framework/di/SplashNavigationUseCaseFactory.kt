/*
 * Creates SplashNavigationUseCaseImpl over the LocalStore resolved from the Koin scope, in the
 * (Scope, ParametersHolder) function form Koin definitions use.
 */
package io.garlafen.mobileapp.framework.di

import com.garlafen.ondemand.core.interactor.LocalStore

import io.garlafen.mobileapp.domain.usecase.SplashNavigationUseCaseImpl
import io.garlafen.mobileapp.interactor.usecase.SplashNavigationUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SplashNavigationUseCaseFactory : Function2<Scope, ParametersHolder, SplashNavigationUseCase> {

    override fun invoke(scope: Scope, params: ParametersHolder) =
        SplashNavigationUseCaseImpl(scope.get<LocalStore>())
}
