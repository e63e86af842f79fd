/*
 * Adapts the quality-check upload contract to the generic image upload use case by passing on only
 * the local image path and returning its result unchanged.
 */
package io.garlafen.mobileapp.domain.usecase.image

import com.garlafen.ondemand.core.framework.network.UseCaseResult
import io.garlafen.appflow.interactor.steps.qualitycheck.UploadQCImageUseCase
import io.garlafen.mobileapp.interactor.usecase.image.ImageUploadUseCase

class UploadQCImageUseCaseImpl(val imageUploadUseCase: ImageUploadUseCase) :
    UploadQCImageUseCase {
    override suspend fun invoke(input: UploadQCImageUseCase.Input): UseCaseResult<String?> {
        return imageUploadUseCase.invoke(ImageUploadUseCase.Input(input.imageLocalPath))
    }
}
