/*
 * Wires the current-order reader to the database resolved from the Koin scope.
 */
package io.garlafen.appflow.framework.di

import io.garlafen.appflow.db.Database
import io.garlafen.appflow.domain.preprocessor.GetCurrentOrderUseCaseImpl
import io.garlafen.appflow.interactor.preprocessor.GetCurrentOrderUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

@Suppress("ClassName")
internal object GetCurrentOrderUseCaseDefinition : (Scope, ParametersHolder) -> GetCurrentOrderUseCase {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetCurrentOrderUseCase {
        // Only Database is needed; the parameters holder is ignored, so callers cannot supply
        // per-call values through it.
        return GetCurrentOrderUseCaseImpl(scope.get<Database>())
    }
}
