/*
 * Builds the kilometer transaction fetch use case directly on top of the app Database taken from
 * the Koin scope.
 */
package io.garlafen.mobileapp.framework.di

import io.garlafen.mobileapp.db.Database
import io.garlafen.mobileapp.domain.usecase.kilometer.FetchKilometerTransactionUseCaseImpl
import io.garlafen.mobileapp.interactor.usecase.kilometer.FetchKilometerTransactionUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Its invoke fits the Koin definition signature, so the object can be handed to Koin as it is.
 */
internal object FetchKilometerTransactionUseCaseDefinition : (Scope, ParametersHolder) -> FetchKilometerTransactionUseCase {
    override fun invoke(scope: Scope, parameters: ParametersHolder): FetchKilometerTransactionUseCase {
        // The Database is its only dependency, so resolving it is the only way this definition can
        // fail.
        return FetchKilometerTransactionUseCaseImpl(scope.get<Database>())
    }
}
