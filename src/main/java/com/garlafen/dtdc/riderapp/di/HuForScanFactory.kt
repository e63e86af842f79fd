/*
 * Supplies a HuForScanUseCase backed by the AppDatabase resolved from the Koin scope.
 */
package com.garlafen.dtdc.riderapp.di

import com.garlafen.dtdc.riderapp.db_helpers.AppDatabase
import com.garlafen.dtdc.riderapp.usecase.sortinghu.HuForScanUseCase
import com.garlafen.dtdc.riderapp.usecase.sortinghu.HuForScanUseCaseImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object HuForScanFactory : Function2<Scope, ParametersHolder, HuForScanUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): HuForScanUseCase {
        // Resolution throws if no AppDatabase is defined, so the database definition must be
        // loaded before this use case is requested.
        return HuForScanUseCaseImpl(scope.get<AppDatabase>())
    }
}
