/*
 * Builds the DRS transaction-creation use case for Koin by pulling its three collaborators from
 * the current scope.
 */
package io.garlafen.mobileapp.framework.di

import io.garlafen.mobileapp.domain.usecase.transaction.drs.CreateDRSTransactionUseCaseImpl
import io.garlafen.mobileapp.framework.uuid.Uuid
import io.garlafen.mobileapp.interactor.repository.TransactionRepository
import io.garlafen.mobileapp.interactor.usecase.task.upload.InsertAndUpdateTaskRequestUploadDataUseCase
import io.garlafen.mobileapp.interactor.usecase.transactions.drs.CreateDRSTransactionUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * As a function object of type (Scope, ParametersHolder), it can be passed straight to Koin
 * wherever a definition lambda is expected.
 */
internal object CreateDRSTransactionUseCaseDefinition : (Scope, ParametersHolder) -> CreateDRSTransactionUseCase {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CreateDRSTransactionUseCase {
        // Arguments are positional, so Uuid, TransactionRepository and the upload-data use case
        // must stay in the constructor's order; a missing definition fails here, before the use
        // case is built.
        return CreateDRSTransactionUseCaseImpl(scope.get<Uuid>(), scope.get<TransactionRepository>(), scope.get<InsertAndUpdateTaskRequestUploadDataUseCase>())
    }
}
