/*
 * Hands the app-flow step's image paths and image URLs to the upload repository and returns
 * nothing to the caller.
 */
package com.garlafen.dtdc.riderapp.usecase.appflow

import com.garlafen.dtdc.riderapp.root.repo.UploadImageRepository
import io.garlafen.appflow.interactor.steps.image.UploadAppFlowImageUseCase

class UploadAppFlowImageUseCaseImpl(
    private val uploadImageRepository: UploadImageRepository
) : UploadAppFlowImageUseCase {

    override suspend fun invoke(input: UploadAppFlowImageUseCase.Input) {
        uploadImageRepository.uploadImages(input.imagePaths, input.imageUrls)
    }
}
