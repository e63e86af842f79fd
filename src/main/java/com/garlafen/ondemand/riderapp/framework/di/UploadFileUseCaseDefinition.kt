/*
 * Provides UploadFileUseCaseImpl to Koin, combining a FetchUrlForStorageRepository and an
 * UploadFileRepository that are both resolved from the same scope.
 */
package com.garlafen.ondemand.riderapp.framework.di

import com.garlafen.ondemand.riderapp.domain.usecase.file.UploadFileUseCaseImpl
import com.garlafen.ondemand.riderapp.interactor.repository.FetchUrlForStorageRepository
import com.garlafen.ondemand.riderapp.interactor.repository.UploadFileRepository
import com.garlafen.ondemand.riderapp.interactor.usecase.file.UploadFileUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UploadFileUseCaseDefinition : (Scope, ParametersHolder) -> UploadFileUseCase {
    override fun invoke(scope: Scope, parameters: ParametersHolder): UploadFileUseCase {
        // Both repositories are looked up by interface type, so each must be registered under that
        // interface for resolution to succeed.
        return UploadFileUseCaseImpl(scope.get<FetchUrlForStorageRepository>(), scope.get<UploadFileRepository>())
    }
}
