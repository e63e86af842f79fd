/*
 * Compresses the image at the given Uri, then hands the compressed file's path, with the model's
 * image type and action, to the repository and returns the first string it gives back. Compression
 * errors keep their own error data when there is any; every other failure becomes a GeneralError
 * with a message for the step that failed.
 */
package com.garlafen.dtdc.riderapp.usecase.image.imageupload

import com.garlafen.dtdc.riderapp.root.repo.UploadImageRepository
import com.garlafen.dtdc.riderapp.usecase.ErrorData
import com.garlafen.dtdc.riderapp.usecase.UseCaseResult
import com.garlafen.dtdc.riderapp.usecase.image.ImageCompressionUseCase

class ImageCompressionAndUploadUseCaseImpl(
    private val repo: UploadImageRepository,
    private val imageCompressionUseCase: ImageCompressionUseCase
) : ImageCompressionAndUploadUseCase {

    override suspend fun invoke(input: ImageCompressionAndUploadUseCase.Input): UseCaseResult<String> {
        // Compression must succeed first; the upload below sends the compressed file's path.
        val compressionResult = imageCompressionUseCase.invoke(ImageCompressionUseCase.Input(input.context, input.uri))

        if (compressionResult.isFailure) {
            return UseCaseResult.failure(compressionResult.errorData ?: ErrorData.GeneralError("Error occurred while image compression"))
        }

        // A null or blank path skips the block and reaches the elvis return, while a non-null path
        // makes let yield Unit, so the elvis is not taken.
        compressionResult.get().path?.takeIf { it.isNotBlank() }?.let { path ->
            val pathList: ArrayList<String> = arrayListOf(path)
            val imageType = input.imageTypeModel.image_type
            val imageAction = input.imageTypeModel.action

            val imagePath = repo.getImageUrls(
                pathList,
                imageType,
                imageAction
            ).firstOrNull()

            // An empty list or a blank first entry falls through to the upload failure below.
            if (!imagePath.isNullOrBlank()) {
                return UseCaseResult.success(imagePath)
            }
        } ?: return UseCaseResult.failure(ErrorData.GeneralError("Path of image is not available"))

        return UseCaseResult.failure(ErrorData.GeneralError("Error occurred while uploading image"))
    }
}
