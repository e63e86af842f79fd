/*
 * Wires the current-order writer to the database resolved from the Koin scope.
 */
package io.garlafen.appflow.framework.di

import io.garlafen.appflow.db.Database
import io.garlafen.appflow.domain.preprocessor.SetCurrentOrderDataUseCaseImpl
import io.garlafen.appflow.interactor.preprocessor.SetCurrentOrderDataUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

@Suppress("ClassName")
internal object SetCurrentOrderDataUseCaseDefinition : (Scope, ParametersHolder) -> SetCurrentOrderDataUseCase {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SetCurrentOrderDataUseCase {
        // Its reader counterpart is built on the same Database type. This definition ignores the
        // parameters and throws if Database cannot be resolved.
        return SetCurrentOrderDataUseCaseImpl(scope.get<Database>())
    }
}
