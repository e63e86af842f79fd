/*
 * Assembles InsertKilometerTransactionUseCaseImpl from three scope-resolved dependencies, a Uuid,
 * the Database and a CreateKMValueTransactionUseCase, so this use case needs another use case to
 * be resolvable from the same Koin scope.
 */
package io.garlafen.mobileapp.framework.di

import io.garlafen.mobileapp.db.Database
import io.garlafen.mobileapp.domain.repository.kilometer.InsertKilometerTransactionUseCaseImpl
import io.garlafen.mobileapp.framework.uuid.Uuid
import io.garlafen.mobileapp.interactor.usecase.kilometer.InsertKilometerTransactionUseCase
import io.garlafen.mobileapp.interactor.usecase.transactions.kmValue.CreateKMValueTransactionUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object InsertKilometerTransactionUseCaseFactory :
    Function2<Scope, ParametersHolder, InsertKilometerTransactionUseCase> {
    /**
     * The three get calls run in argument order and must line up with the constructor's
     * parameters.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) =
        InsertKilometerTransactionUseCaseImpl(
            scope.get<Uuid>(),
            scope.get<Database>(),
            scope.get<CreateKMValueTransactionUseCase>()
        )
}
