/*
 * Koin definition for TransactionRepository that hands the scope's Uuid and Database to
 * TransactionRepositoryImpl.
 */
package io.garlafen.mobileapp.framework.di

import io.garlafen.mobileapp.db.Database
import io.garlafen.mobileapp.domain.repository.transaction.TransactionRepositoryImpl
import io.garlafen.mobileapp.framework.uuid.Uuid
import io.garlafen.mobileapp.interactor.repository.TransactionRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object TransactionRepositoryFactory :
    Function2<Scope, ParametersHolder, TransactionRepository> {
    /**
     * Uuid is passed first and Database second, matching the constructor's order; both lookups
     * happen on every invocation and parameters are ignored.
     */
    override fun invoke(scope: Scope, it: ParametersHolder): TransactionRepository =
        TransactionRepositoryImpl(scope.get<Uuid>(), scope.get<Database>())
}
