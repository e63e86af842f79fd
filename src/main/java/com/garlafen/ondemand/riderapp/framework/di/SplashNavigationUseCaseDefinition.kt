/*
 * Binds SplashNavigationUserCase to SplashNavigationUseCaseImpl for Koin, feeding it the
 * LocalStore resolved from the scope.
 */
package com.garlafen.ondemand.riderapp.framework.di

import com.garlafen.ondemand.core.interactor.LocalStore
import com.garlafen.ondemand.riderapp.domain.usecase.SplashNavigationUseCaseImpl
import com.garlafen.ondemand.riderapp.interactor.usecase.SplashNavigationUserCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SplashNavigationUseCaseDefinition : Function2<Scope, ParametersHolder, SplashNavigationUserCase> {
    /**
     * The declared return type is SplashNavigationUserCase, so lookups must request exactly that
     * type.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): SplashNavigationUserCase =
        SplashNavigationUseCaseImpl(scope.get<LocalStore>())
}
