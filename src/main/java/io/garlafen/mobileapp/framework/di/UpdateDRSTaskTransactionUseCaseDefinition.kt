/*
 * Builds the DRS task transaction update use case, which needs only the transaction repository
 * from the Koin scope.
 */
package io.garlafen.mobileapp.framework.di

import io.garlafen.mobileapp.domain.usecase.transaction.drs.UpdateDRSTaskTransactionUseCaseImpl
import io.garlafen.mobileapp.interactor.repository.TransactionRepository
import io.garlafen.mobileapp.interactor.usecase.transactions.drs.UpdateDRSTaskTransactionUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Its invoke matches the Koin definition signature, so the object can be passed to Koin as it
 * stands.
 */
internal object UpdateDRSTaskTransactionUseCaseDefinition : (Scope, ParametersHolder) -> UpdateDRSTaskTransactionUseCase {
    override fun invoke(scope: Scope, parameters: ParametersHolder): UpdateDRSTaskTransactionUseCase {
        // No call-time parameters are read; the repository is the single dependency.
        return UpdateDRSTaskTransactionUseCaseImpl(scope.get<TransactionRepository>())
    }
}
