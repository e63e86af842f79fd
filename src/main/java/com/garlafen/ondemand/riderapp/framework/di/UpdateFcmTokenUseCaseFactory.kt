/*
 * Builds UpdateFcmTokenUseCaseImpl for Koin with its single dependency resolved from the calling
 * scope.
 */
package com.garlafen.ondemand.riderapp.framework.di

import com.garlafen.ondemand.riderapp.domain.usecase.firebase.UpdateFcmTokenUseCaseImpl
import com.garlafen.ondemand.riderapp.interactor.usecase.firebase.UpdateFcmTokenUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UpdateFcmTokenUseCaseFactory : (Scope, ParametersHolder) -> UpdateFcmTokenUseCase {
    override fun invoke(scope: Scope, parameters: ParametersHolder): UpdateFcmTokenUseCase {
        // The dependency's type is inferred from the implementation's constructor parameter; Koin
        // throws if the scope cannot resolve it.
        return UpdateFcmTokenUseCaseImpl(scope.get())
    }
}
