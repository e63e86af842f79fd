/*
 * Builds the kilometer-value transaction-creation use case from the transaction repository and the
 * kilometer fetch use case found in the Koin scope.
 */
package io.garlafen.mobileapp.framework.di

import io.garlafen.mobileapp.domain.usecase.transaction.kmvalue.CreateKMValueTransactionUseCaseImpl
import io.garlafen.mobileapp.interactor.repository.TransactionRepository
import io.garlafen.mobileapp.interactor.usecase.kilometer.FetchKilometerTransactionUseCase
import io.garlafen.mobileapp.interactor.usecase.transactions.kmValue.CreateKMValueTransactionUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Its invoke has the same shape as a Koin definition lambda, so it can be used as one.
 */
internal object CreateKMValueTransactionUseCaseDefinition : (Scope, ParametersHolder) -> CreateKMValueTransactionUseCase {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CreateKMValueTransactionUseCase {
        // When FetchKilometerTransactionUseCaseDefinition is the one registered for
        // FetchKilometerTransactionUseCase, resolving it here also pulls in the Database.
        return CreateKMValueTransactionUseCaseImpl(scope.get<TransactionRepository>(), scope.get<FetchKilometerTransactionUseCase>())
    }
}
