/*
 * Builds the use case that saves the online flow configuration around the local store resolved
 * from the scope.
 */
package io.garlafen.appflow.framework.di

import com.garlafen.ondemand.core.interactor.LocalStore
import io.garlafen.appflow.domain.flow.SaveAppFlowOnlineConfigUseCaseImpl
import io.garlafen.appflow.interactor.flow.SaveAppFlowOnlineConfigUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

@Suppress("ClassName")
internal object SaveAppFlowOnlineConfigUseCaseDefinition : (Scope, ParametersHolder) -> SaveAppFlowOnlineConfigUseCase {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SaveAppFlowOnlineConfigUseCase {
        // It pairs with the fetch-config definition, which also takes LocalStore, so both rely on
        // whatever store Koin resolves; parameters are unused.
        return SaveAppFlowOnlineConfigUseCaseImpl(scope.get<LocalStore>())
    }
}
