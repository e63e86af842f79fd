/*
 * Supplies Koin with an OrganizationRepository by creating OrganizationRepositoryImpl over the
 * NetworkClient resolved from the calling scope.
 */
package io.garlafen.mobileapp.framework.di

import io.garlafen.mobileapp.domain.repository.organization.OrganizationRepositoryImpl
import io.garlafen.mobileapp.interactor.NetworkClient
import io.garlafen.mobileapp.interactor.repository.OrganizationRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object OrganizationRepositoryFactory : (Scope, ParametersHolder) -> OrganizationRepository {
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): OrganizationRepository {
        // Whether callers share one NetworkClient depends on how NetworkClient itself is defined
        // in Koin.
        return OrganizationRepositoryImpl(scope.get(NetworkClient::class))
    }
}
