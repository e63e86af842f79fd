/*
 * Supplies a Koin definition for the check that decides whether the rider state should update,
 * built from one scope lookup.
 */
package com.garlafen.ondemand.riderapp.framework.di

import com.garlafen.ondemand.riderapp.domain.usecase.ShouldUpdateRiderStateUseCaseImpl
import com.garlafen.ondemand.riderapp.interactor.usecase.ShouldUpdateRiderStateUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ShouldUpdateRiderStateUseCaseDefinition :
    Function2<Scope, ParametersHolder, ShouldUpdateRiderStateUseCase> {

    override fun invoke(
        scope: Scope,
        params: ParametersHolder,
    ): ShouldUpdateRiderStateUseCase {
        // Get infers its type from the constructor, so the scope needs a matching registration.
        return ShouldUpdateRiderStateUseCaseImpl(scope.get())
    }
}
