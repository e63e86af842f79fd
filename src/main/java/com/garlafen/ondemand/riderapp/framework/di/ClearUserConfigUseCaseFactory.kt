/*
 * Builds ClearUserConfigUseCaseImpl for Koin, wiring in a local store resolved from the calling
 * scope.
 */
package com.garlafen.ondemand.riderapp.framework.di

import com.garlafen.ondemand.riderapp.domain.usecase.logout.ClearUserConfigUseCaseImpl
import com.garlafen.ondemand.riderapp.interactor.usecase.logout.ClearUserConfigUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ClearUserConfigUseCaseFactory : Function2<Scope, ParametersHolder, ClearUserConfigUseCase> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): ClearUserConfigUseCase {
        // The parameter holder is unused; scope.get() takes its type from the constructor
        // parameter and throws if Koin has no matching definition.
        return ClearUserConfigUseCaseImpl(
            localStore = scope.get()
        )
    }
}
