/*
 * Binds UndeliveredReasonsFetchUseCase to UnDeliveredReasonsFetchUseCaseImpl for Koin, giving it
 * the LocalStore resolved from the scope.
 */
package com.garlafen.ondemand.riderapp.framework.di

import com.garlafen.ondemand.core.interactor.LocalStore
import com.garlafen.ondemand.riderapp.domain.usecase.appsettings.UnDeliveredReasonsFetchUseCaseImpl
import com.garlafen.ondemand.riderapp.interactor.usecase.appsettings.UndeliveredReasonsFetchUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UndeliveredReasonsFetchUseCaseDefinition :
    Function2<Scope, ParametersHolder, UndeliveredReasonsFetchUseCase> {
    /**
     * Only the LocalStore is passed, so no Database is handed to this use case, and the parameters
     * holder is not read.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): UndeliveredReasonsFetchUseCase =
        UnDeliveredReasonsFetchUseCaseImpl(scope.get<LocalStore>())
}
