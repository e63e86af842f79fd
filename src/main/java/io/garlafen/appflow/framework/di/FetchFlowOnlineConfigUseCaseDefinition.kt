/*
 * Builds the online-config fetching use case around the local store resolved from the scope;
 * parameters go unused.
 */
package io.garlafen.appflow.framework.di

import com.garlafen.ondemand.core.interactor.LocalStore
import io.garlafen.appflow.domain.flow.FetchAppFlowOnlineConfigUseCaseImpl
import io.garlafen.appflow.interactor.flow.FetchFlowOnlineConfigUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

@Suppress("ClassName")
internal object FetchFlowOnlineConfigUseCaseDefinition : (Scope, ParametersHolder) -> FetchFlowOnlineConfigUseCase {
    override fun invoke(scope: Scope, parameters: ParametersHolder): FetchFlowOnlineConfigUseCase {
        // The save-config definition is also built on LocalStore, so both use whatever store Koin
        // resolves for that type.
        return FetchAppFlowOnlineConfigUseCaseImpl(scope.get<LocalStore>())
    }
}
