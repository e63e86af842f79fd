/*
 * Supplies the online step use case, which needs nothing from the scope or the parameters.
 */
package io.garlafen.appflow.framework.di

import io.garlafen.appflow.domain.steps.online.OnlineUseCaseImpl
import io.garlafen.appflow.interactor.steps.online.OnlineUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

@Suppress("ClassName")
internal object OnlineUseCaseDefinition : (Scope, ParametersHolder) -> OnlineUseCase {
    override fun invoke(scope: Scope, parameters: ParametersHolder): OnlineUseCase {
        // Each call returns a new instance; whether Koin reuses it depends on the registration.
        return OnlineUseCaseImpl()
    }
}
