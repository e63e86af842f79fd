/*
 * Builds the CallsRepository for Koin by wrapping a NetworkClient taken from the resolving scope
 * in CallsRepositoryImpl.
 */
package io.garlafen.mobileapp.framework.di

import io.garlafen.mobileapp.domain.repository.calls.CallsRepositoryImpl
import io.garlafen.mobileapp.interactor.NetworkClient
import io.garlafen.mobileapp.interactor.repository.calls.CallsRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CallsRepositoryFactory : Function2<Scope, ParametersHolder, CallsRepository> {
    /**
     * The parameters holder is ignored, so parameters given at resolution have no effect here.
     */
    override fun invoke(scope: Scope, it: ParametersHolder): CallsRepository {
        return CallsRepositoryImpl(scope.get<NetworkClient>())
    }
}
