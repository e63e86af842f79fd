/*
 * Builds a FetchCurrentOrdersUseCaseImpl from an AppDatabase and a LocalStore taken from the Koin
 * scope, ignoring the parameters holder; each call makes a new instance, and scope.get fails if
 * either dependency is not registered.
 */
package com.garlafen.dtdc.riderapp.di

import com.garlafen.dtdc.riderapp.db_helpers.AppDatabase
import com.garlafen.dtdc.riderapp.usecase.orders.FetchCurrentOrdersUseCaseImpl
import com.garlafen.ondemand.core.interactor.LocalStore
import io.garlafen.appflow.interactor.steps.completepickupv2.FetchCurrentOrdersUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FetchCurrentOrdersUseCaseProvider : (Scope, ParametersHolder) -> FetchCurrentOrdersUseCase {
    override fun invoke(scope: Scope, parameters: ParametersHolder): FetchCurrentOrdersUseCase {
        return FetchCurrentOrdersUseCaseImpl(
            scope.get<AppDatabase>(),
            scope.get<LocalStore>()
        )
    }
}
