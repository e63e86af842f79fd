/*
 * Koin definition returning OutStationRepositoryImpl, whose only dependency, the NetworkClient, is
 * looked up in the resolving scope.
 */
package io.garlafen.mobileapp.framework.di

import io.garlafen.mobileapp.domain.repository.OutStationRepositoryImpl
import io.garlafen.mobileapp.interactor.NetworkClient
import io.garlafen.mobileapp.interactor.repository.OutStationRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object OutStationRepositoryFactory : Function2<Scope, ParametersHolder, OutStationRepository> {
    /**
     * Throws from scope.get if NetworkClient has no definition; parameters are ignored.
     */
    override fun invoke(scope: Scope, it: ParametersHolder): OutStationRepository =
        OutStationRepositoryImpl(scope.get<NetworkClient>())
}
