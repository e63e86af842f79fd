/*
 * Creates the step-fetching use case from the flow DAO and the online-config fetcher, both
 * resolved from the Koin scope.
 */
package io.garlafen.appflow.framework.di

import io.garlafen.appflow.db.dao.AppFlowDao
import io.garlafen.appflow.domain.flow.FetchAppFlowStepsUseCaseImpl
import io.garlafen.appflow.interactor.flow.FetchAppFlowStepsUseCase
import io.garlafen.appflow.interactor.flow.FetchFlowOnlineConfigUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

@Suppress("ClassName")
internal object FetchAppFlowStepsUseCaseDefinition : (Scope, ParametersHolder) -> FetchAppFlowStepsUseCase {
    override fun invoke(scope: Scope, parameters: ParametersHolder): FetchAppFlowStepsUseCase {
        // Arguments are positional and must follow the constructor's order. If either type is
        // unregistered, scope.get throws and the fetcher is never built.
        return FetchAppFlowStepsUseCaseImpl(scope.get<AppFlowDao>(), scope.get<FetchFlowOnlineConfigUseCase>())
    }
}
