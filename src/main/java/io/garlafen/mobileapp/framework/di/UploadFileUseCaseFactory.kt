/*
 * Builds an UploadFileUseCaseImpl from two scope-resolved dependencies, repo and uploadFileRepo.
 * ImageUploadUseCaseFactory depends on the result.
 */
package io.garlafen.mobileapp.framework.di

import io.garlafen.mobileapp.domain.usecase.files.UploadFileUseCaseImpl
import io.garlafen.mobileapp.interactor.usecase.files.UploadFileUseCase


import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UploadFileUseCaseFactory : Function2<Scope, ParametersHolder, UploadFileUseCase> {
    
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): UploadFileUseCase {
        // Each argument is looked up by its own parameter type. The two repositories must
        // therefore have distinct bindings.
        return UploadFileUseCaseImpl(
            repo = scope.get(),
            uploadFileRepo = scope.get()
        )
    }
}
