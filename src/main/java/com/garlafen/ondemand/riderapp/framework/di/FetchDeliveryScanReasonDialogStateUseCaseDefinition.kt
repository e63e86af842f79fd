/*
 * Provides FetchDeliveryScanReasonDialogStateUseCaseImpl to Koin with the scope's LocalStore, the
 * same dependency the other delivery-scan definitions here pass to their implementations.
 */
package com.garlafen.ondemand.riderapp.framework.di

import com.garlafen.ondemand.core.interactor.LocalStore
import com.garlafen.ondemand.riderapp.domain.usecase.appsettings.deliveryScan.FetchDeliveryScanReasonDialogStateUseCaseImpl
import com.garlafen.ondemand.riderapp.interactor.usecase.appsettings.deliveryscan.FetchDeliveryScanReasonDialogStateUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FetchDeliveryScanReasonDialogStateUseCaseDefinition
    : (Scope, ParametersHolder) -> FetchDeliveryScanReasonDialogStateUseCase {
    // The LocalStore is taken from the scope Koin passes in, so a LocalStore bound in a narrower
    // scope is used in place of the root one.
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): FetchDeliveryScanReasonDialogStateUseCase {
        return FetchDeliveryScanReasonDialogStateUseCaseImpl(scope.get<LocalStore>())
    }
}
