/*
 * Supplies the returnable-assets fetch use case by wrapping the ReturnableAssetsRepository found
 * in the Koin scope.
 */
package com.garlafen.dtdc.riderapp.di

import com.garlafen.dtdc.riderapp.root.repo.ReturnableAssetsRepository
import com.garlafen.dtdc.riderapp.usecase.fetchreturnableassets.FetchReturnableAssetsUseCase
import com.garlafen.dtdc.riderapp.usecase.fetchreturnableassets.FetchReturnableAssetsUseCaseImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FetchReturnableAssetsFactory :
    Function2<Scope, ParametersHolder, FetchReturnableAssetsUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): FetchReturnableAssetsUseCase {
        // The implementation gets whichever repository instance the scope returns, so the
        // repository's lifetime comes from its own definition, not from this one.
        return FetchReturnableAssetsUseCaseImpl(scope.get<ReturnableAssetsRepository>())
    }
}
