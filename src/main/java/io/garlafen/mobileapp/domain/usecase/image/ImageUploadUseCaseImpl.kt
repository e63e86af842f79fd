/*
 * Uploads a locally stored image by reading its bytes and passing them to UploadFileUseCase with
 * the tag "image". A non-empty returned string counts as success: the local file is deleted and
 * that string is returned. Every failure becomes a snack error. A null byte read gives "Image not
 * found.", and an empty result gives the generic message. An exception gives its own message, or
 * the generic one if it has none.
 */
package io.garlafen.mobileapp.domain.usecase.image

import com.garlafen.ondemand.core.framework.image.ImageUtils
import com.garlafen.ondemand.core.framework.network.UseCaseResult
import com.garlafen.ondemand.core.framework.network.snackError

import io.garlafen.mobileapp.interactor.usecase.files.UploadFileUseCase
import io.garlafen.mobileapp.interactor.usecase.image.ImageUploadUseCase

class ImageUploadUseCaseImpl(
    private val uploadFileUseCase: UploadFileUseCase,
) : ImageUploadUseCase {
    /**
     * Invokes the use case to upload an image.
     *
     * @param input holds the local path of the image
     */
    override suspend fun invoke(input: ImageUploadUseCase.Input): UseCaseResult<String> {
        return uploadImage(input.imageLocalPath)
    }

    private suspend fun uploadImage(filePath: String): UseCaseResult<String> {

        val message = "Something went wrong while uploading image."
        println("Media convert into byte array $filePath")

        // The early return means no upload is attempted when conversion yields null.
        val byteArray = ImageUtils.convertImageToByteArray(filePath) ?: return UseCaseResult.failure(
            snackError("Image not found.")
        )

        println("Media byte array $byteArray")

        try {
            val result = uploadFileUseCase.invoke(
                UploadFileUseCase.Input(
                    tag = "image",
                    imageAsBytes = byteArray
                )
            )

            return try {
                // The local file is deleted only after a non-empty result, so it stays on disk
                // whenever the upload returns empty or throws.
                if (result.isNotEmpty()) {
                    // delete the image
                    println(
                        "Image deleted after upload: ${
                            ImageUtils.deleteImage(
                                filePath
                            )
                        }"
                    )
                    UseCaseResult.success(result)
                } else {
                    UseCaseResult.failure(snackError(message))

                }
            } catch (e: Exception) {
                // If deleteImage throws here, the upload has already succeeded but a failure is
                // returned.
                UseCaseResult.failure(snackError(e.message ?: message))
            }
        } catch (e: Exception) {
            // Catches exceptions thrown by the upload call itself.
            return UseCaseResult.failure(snackError(e.message ?: message))

        }
    }
}
