/*
 * Builds the flow use case by pulling five collaborators from the Koin scope and passing them to
 * the implementation in constructor order. The parameters argument is ignored.
 */
package io.garlafen.appflow.framework.di

import com.garlafen.ondemand.core.interactor.nativemodules.AnalyticsNativeUseCase
import io.garlafen.appflow.domain.flow.AppFlowUseCaseImpl
import io.garlafen.appflow.interactor.flow.AppFlowUseCase
import io.garlafen.appflow.interactor.flow.ExecuteAppFlowStepUseCase
import io.garlafen.appflow.interactor.flow.FetchAppFlowStepsUseCase
import io.garlafen.appflow.interactor.flow.GetExtraStepsUseCase
import io.garlafen.appflow.interactor.flow.GetOrCreateFlowTransaction
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

@Suppress("ClassName")
internal object AppFlowUseCaseDefinition : (Scope, ParametersHolder) -> AppFlowUseCase {
    /**
     * Each call constructs a new object. scope.get throws when no definition for a requested type
     * can be resolved, so all five types must be registered and reachable from this scope.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): AppFlowUseCase {
        return AppFlowUseCaseImpl(
                scope.get<FetchAppFlowStepsUseCase>(),
                scope.get<GetOrCreateFlowTransaction>(),
                scope.get<ExecuteAppFlowStepUseCase>(),
                scope.get<AnalyticsNativeUseCase>(),
                scope.get<GetExtraStepsUseCase>(),
        )
    }
}
