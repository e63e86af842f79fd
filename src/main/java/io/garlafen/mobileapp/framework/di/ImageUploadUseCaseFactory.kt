/*
 * Builds an ImageUploadUseCaseImpl on top of whatever the scope binds for its uploadFileUseCase
 * parameter. UploadQCImageUseCaseFactory in turn resolves the ImageUploadUseCase this produces.
 */
package io.garlafen.mobileapp.framework.di

import io.garlafen.mobileapp.domain.usecase.image.ImageUploadUseCaseImpl
import io.garlafen.mobileapp.interactor.usecase.image.ImageUploadUseCase


import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ImageUploadUseCaseFactory : Function2<Scope, ParametersHolder, ImageUploadUseCase> {
    
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ImageUploadUseCase {
        // The call passes no parameters from parametersHolder, only the scope lookup.
        return ImageUploadUseCaseImpl(
            uploadFileUseCase = scope.get()
        )
    }
}
