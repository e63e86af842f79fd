/*
 * Builds a ClearUserDataUseCase from a Koin scope, giving ClearUserDataUseCaseImpl the local store
 * and three separate databases in the order its constructor takes them.
 */
package io.garlafen.mobileapp.framework.di

import com.garlafen.ondemand.core.interactor.LocalStore

import io.garlafen.mobileapp.db.Database
import io.garlafen.mobileapp.domain.usecase.ClearUserDataUseCaseImpl
import io.garlafen.mobileapp.interactor.usecase.ClearUserDataUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ClearUserDataUseCaseFactory :
    Function2<Scope, ParametersHolder, ClearUserDataUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ClearUserDataUseCase {
        // Only the mobileapp Database is imported, and the appflow and location databases share
        // its simple name, so they are written out in full.
        return ClearUserDataUseCaseImpl(
            scope.get<LocalStore>(),
            scope.get<Database>(),
            scope.get<io.garlafen.appflow.db.Database>(),
            scope.get<io.garlafen.locationmodule.db.Database>()
        )
    }
}
