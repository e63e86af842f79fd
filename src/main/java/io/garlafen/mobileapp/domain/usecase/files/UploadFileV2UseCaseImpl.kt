/*
 * Uploads image bytes to a signed URL that the caller supplies, and reports the outcome as an
 * Output of two flags without fetching any URL itself. A null or empty URL gives Output(false,
 * false) and sends nothing; a 2xx status gives Output(true, false); any other status or a null
 * response gives Output(false, true). Exceptions are logged and converted through extractError.
 */
package io.garlafen.mobileapp.domain.usecase.files

import com.garlafen.ondemand.core.framework.logger.Logger
import com.garlafen.ondemand.core.framework.network.UseCaseResult
import com.garlafen.ondemand.core.framework.network.extractError
import io.ktor.http.isSuccess
import io.garlafen.mobileapp.interactor.repository.files.UploadFileRepository
import io.garlafen.mobileapp.interactor.usecase.files.UploadFileV2UseCase

class UploadFileV2UseCaseImpl(
    private val uploadFileRepo: UploadFileRepository,
) : UploadFileV2UseCase
{
    override suspend operator fun invoke(input: UploadFileV2UseCase.Input): UseCaseResult<UploadFileV2UseCase.Output> {
        return try {
            val validSignedUrl = input.signedUrl.takeIf { it != null && it != ""}
            if (validSignedUrl == null){
                println("Signed Url")
                UseCaseResult.success(UploadFileV2UseCase.Output(false, false))
            }else{
                val response = uploadFileRepo.uploadFile(url = validSignedUrl, bytes = input.imageAsBytes)
                // Null when the repository returns null or the response has no status; the next
                // check treats that null like false, so it counts as a failed upload.
                val isSuccess = response?.status?.isSuccess()
                if (isSuccess != null && isSuccess){
                    UseCaseResult.success(UploadFileV2UseCase.Output(true, false))
                }else{
                    UseCaseResult.success(UploadFileV2UseCase.Output(false, true))
                }
            }
        } catch (e: Exception) {
            Logger.e("UseCaseResultError", "error -> $e")
            e.printStackTrace()
            extractError(e)
        }
    }

}
