/*
 * Builds the PRS transaction-creation use case from the same three scope dependencies the DRS
 * creation use case takes.
 */
package io.garlafen.mobileapp.framework.di

import io.garlafen.mobileapp.domain.usecase.transaction.drs.CreatePRSTransactionUseCaseImpl
import io.garlafen.mobileapp.framework.uuid.Uuid
import io.garlafen.mobileapp.interactor.repository.TransactionRepository
import io.garlafen.mobileapp.interactor.usecase.task.upload.InsertAndUpdateTaskRequestUploadDataUseCase
import io.garlafen.mobileapp.interactor.usecase.transactions.drs.CreatePRSTransactionUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Its invoke matches the Koin definition signature, so the object can be registered as it stands.
 */
internal object CreatePRSTransactionUseCaseDefinition : (Scope, ParametersHolder) -> CreatePRSTransactionUseCase {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CreatePRSTransactionUseCase {
        // No call-time parameters are read; the Uuid, repository and upload-data use case all come
        // from the scope, in the constructor's argument order.
        return CreatePRSTransactionUseCaseImpl(scope.get<Uuid>(), scope.get<TransactionRepository>(), scope.get<InsertAndUpdateTaskRequestUploadDataUseCase>())
    }
}
