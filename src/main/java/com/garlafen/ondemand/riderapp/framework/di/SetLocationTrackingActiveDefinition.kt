/*
 * Builds the use case that sets location tracking active for Koin, passing it one dependency
 * resolved from the scope.
 */
package com.garlafen.ondemand.riderapp.framework.di

import com.garlafen.ondemand.riderapp.domain.usecase.sdk.SetLocationTrackingActiveUseCaseImpl
import com.garlafen.ondemand.riderapp.interactor.usecase.sdk.SetLocationTrackingActiveUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SetLocationTrackingActiveDefinition : (Scope, ParametersHolder) -> SetLocationTrackingActiveUseCase {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SetLocationTrackingActiveUseCase {
        // The argument is positional, so the type of the first constructor parameter decides which
        // instance scope.get() returns.
        return SetLocationTrackingActiveUseCaseImpl(scope.get())
    }
}
