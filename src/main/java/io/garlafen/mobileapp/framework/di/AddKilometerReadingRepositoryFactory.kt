/*
 * Supplies Koin with an AddKilometerReadingRepository, built as AddKilometerReadingRepositoryImpl
 * around the InsertKilometerTransactionUseCase resolved from the calling scope.
 */
package io.garlafen.mobileapp.framework.di

import io.garlafen.mobileapp.domain.repository.kilometer.AddKilometerReadingRepositoryImpl
import io.garlafen.mobileapp.interactor.repository.kmValue.AddKilometerReadingRepository
import io.garlafen.mobileapp.interactor.usecase.kilometer.InsertKilometerTransactionUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object AddKilometerReadingRepositoryFactory : (Scope, ParametersHolder) -> AddKilometerReadingRepository {
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): AddKilometerReadingRepository {
        // The use case is looked up by class, so it needs its own Koin definition in a loaded
        // module, or this call throws.
        return AddKilometerReadingRepositoryImpl(
            scope.get(InsertKilometerTransactionUseCase::class)
        )
    }
}
