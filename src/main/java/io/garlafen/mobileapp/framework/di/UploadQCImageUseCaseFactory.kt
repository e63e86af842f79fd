/*
 * Binds the UploadQCImageUseCase interface from the appflow package to UploadQCImageUseCaseImpl
 * from this app. This lets the quality-check step use this app's image upload wiring.
 */
package io.garlafen.mobileapp.framework.di

import io.garlafen.appflow.interactor.steps.qualitycheck.UploadQCImageUseCase
import io.garlafen.mobileapp.domain.usecase.image.UploadQCImageUseCaseImpl


import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UploadQCImageUseCaseFactory : Function2<Scope, ParametersHolder, UploadQCImageUseCase> {
    
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): UploadQCImageUseCase {
        // The ImageUploadUseCase resolved here itself pulls in an upload-file use case, so that
        // whole chain must resolve first.
        return UploadQCImageUseCaseImpl(
            imageUploadUseCase = scope.get()
        )
    }
}
