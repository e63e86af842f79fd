/*
 * Builds MultiMediaRepositoryImpl from the scope's Uuid and Database; its construction needs no
 * NetworkClient.
 */
package io.garlafen.mobileapp.framework.di

import io.garlafen.mobileapp.db.Database
import io.garlafen.mobileapp.domain.repository.image.MultiMediaRepositoryImpl
import io.garlafen.mobileapp.framework.uuid.Uuid
import io.garlafen.mobileapp.interactor.repository.image.MultiMediaRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MultiMediaRepositoryFactory : Function2<Scope, ParametersHolder, MultiMediaRepository> {
    /**
     * Both lookups run on every invocation, and a missing definition for either makes Koin's get
     * throw.
     */
    override fun invoke(scope: Scope, it: ParametersHolder): MultiMediaRepository =
        MultiMediaRepositoryImpl(scope.get<Uuid>(), scope.get<Database>())
}
