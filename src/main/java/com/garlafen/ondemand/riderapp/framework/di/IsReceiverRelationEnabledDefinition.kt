/*
 * Builds the use case that reports whether receiver relation is enabled, giving it a local store
 * resolved from the scope.
 */
package com.garlafen.ondemand.riderapp.framework.di

import com.garlafen.ondemand.riderapp.domain.usecase.appsettings.IsReceiverRelationEnabledUseCaseImpl
import com.garlafen.ondemand.riderapp.interactor.usecase.appsettings.IsReceiverRelationEnabledUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object IsReceiverRelationEnabledDefinition : (Scope, ParametersHolder) -> IsReceiverRelationEnabledUseCase {
    /**
     * The return type is the interface, so any code that injects it never depends on the
     * implementation class directly.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): IsReceiverRelationEnabledUseCase {
        return IsReceiverRelationEnabledUseCaseImpl(
            localStore = scope.get()
        )
    }
}
