/*
 * Uploads an image in two steps: asks the storage repository for URLs for the input's tag, then
 * sends the bytes to the signed URL and returns the unsigned one. A failed URL request is logged
 * and turned into a result by extractError, so the caller gets an empty string instead of an
 * exception.
 */
package io.garlafen.mobileapp.domain.usecase.files

import com.garlafen.ondemand.core.framework.logger.Logger
import com.garlafen.ondemand.core.framework.network.BaseResponse
import com.garlafen.ondemand.core.framework.network.UseCaseResult
import com.garlafen.ondemand.core.framework.network.extractError
import com.garlafen.ondemand.riderapp.framework.network.model.file.ImageTypeModel
import com.garlafen.ondemand.riderapp.framework.network.model.file.UploadDocumentsData
import io.garlafen.mobileapp.interactor.repository.files.FetchUrlForStorageRepository
import io.garlafen.mobileapp.interactor.repository.files.UploadFileRepository
import io.garlafen.mobileapp.interactor.usecase.files.UploadFileUseCase

class UploadFileUseCaseImpl(
    private val repo: FetchUrlForStorageRepository,
    private val uploadFileRepo: UploadFileRepository,
) : UploadFileUseCase {

    override suspend operator fun invoke(input: UploadFileUseCase.Input): String {
        return uploadImage(input)
    }

    private suspend fun uploadImage(input: UploadFileUseCase.Input): String {
        // Only the URL request is inside this try; an exception thrown by uploadFile further down
        // reaches the caller.
        val result = try {
            UseCaseResult.success(repo.getUrlForStorage(ImageTypeModel(imageType = input.tag)) as BaseResponse<UploadDocumentsData>)
        } catch (e: Exception) {
            Logger.e("UseCaseResultError", "error -> $e")
            e.printStackTrace()
            extractError(e)
        }

        // Null after a failed request, and a missing data or signedUrl also stops the null-checked
        // chain below, so no upload happens and the empty string is returned.
        val response: BaseResponse<UploadDocumentsData>? = result.getOrNull()

        // Try to upload the file if a signed URL is available.
        response?.data?.signedUrl?.let { signedUrl ->
            uploadFileRepo.uploadFile(url = signedUrl, bytes = input.imageAsBytes)
        }

        // Return the resulting unsigned URL if available.
        return response?.data?.unsignedUrl.orEmpty()
    }

}
