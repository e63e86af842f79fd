/*
 * Provides the app flow use case for an online payment success, built around the AppDatabase
 * resolved from the Koin scope.
 */
package com.garlafen.dtdc.riderapp.di

import com.garlafen.dtdc.riderapp.db_helpers.AppDatabase
import com.garlafen.dtdc.riderapp.usecase.domain.UpdateDatabaseOnOnlinePaymentSuccessUseCaseImpl
import io.garlafen.appflow.interactor.steps.payment.UpdateDatabaseOnOnlinePaymentSuccessUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UpdateDatabaseOnOnlinePaymentSuccessFactory :
    Function2<Scope, ParametersHolder, UpdateDatabaseOnOnlinePaymentSuccessUseCase> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): UpdateDatabaseOnOnlinePaymentSuccessUseCase {
        // The database is its only input, so this use case depends on the AppDatabase definition
        // being loaded.
        return UpdateDatabaseOnOnlinePaymentSuccessUseCaseImpl(
            scope.get<AppDatabase>()
        )
    }
}
