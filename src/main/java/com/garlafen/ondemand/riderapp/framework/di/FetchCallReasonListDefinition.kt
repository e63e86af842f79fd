/*
 * Builds the call-reason list use case for Koin around a local store resolved from the calling
 * scope.
 */
package com.garlafen.ondemand.riderapp.framework.di

import com.garlafen.ondemand.riderapp.domain.usecase.appsettings.FetchCallReasonListUseCaseImpl
import com.garlafen.ondemand.riderapp.interactor.usecase.appsettings.FetchCallReasonListUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FetchCallReasonListDefinition : (Scope, ParametersHolder) -> FetchCallReasonListUseCase {
    /**
     * The object can serve as a Koin definition because it matches the (Scope, ParametersHolder)
     * shape that Koin calls to build an instance.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): FetchCallReasonListUseCase {
        return FetchCallReasonListUseCaseImpl(
            localStore = scope.get()
        )
    }
}
