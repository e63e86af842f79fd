/*
 * Builds KmValueRepositoryImpl from two scope lookups, the Database and the NetworkClient, so both
 * must be resolvable for this definition to succeed.
 */
package io.garlafen.mobileapp.framework.di

import io.garlafen.mobileapp.db.Database
import io.garlafen.mobileapp.domain.repository.kilometer.KmValueRepositoryImpl
import io.garlafen.mobileapp.interactor.NetworkClient
import io.garlafen.mobileapp.interactor.repository.kmValue.KmValueRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object KmValueRepositoryFactory : Function2<Scope, ParametersHolder, KmValueRepository> {
    /**
     * Arguments go in constructor order, Database first and NetworkClient second.
     */
    override fun invoke(scope: Scope, it: ParametersHolder): KmValueRepository =
        KmValueRepositoryImpl(scope.get<Database>(), scope.get<NetworkClient>())
}
