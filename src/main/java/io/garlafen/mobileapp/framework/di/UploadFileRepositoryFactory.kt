/*
 * Builds UploadFileRepositoryImpl around the NetworkClient resolved from the Koin scope.
 */
package io.garlafen.mobileapp.framework.di

import io.garlafen.mobileapp.domain.repository.files.UploadFileRepositoryImpl
import io.garlafen.mobileapp.interactor.NetworkClient
import io.garlafen.mobileapp.interactor.repository.files.UploadFileRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UploadFileRepositoryFactory :
    Function2<Scope, ParametersHolder, UploadFileRepository> {
    /**
     * Parameters passed at resolution are ignored; Koin's get throws when NetworkClient is
     * undefined, so this factory fails with it.
     */
    override fun invoke(scope: Scope, it: ParametersHolder): UploadFileRepository =
        UploadFileRepositoryImpl(scope.get<NetworkClient>())
}
