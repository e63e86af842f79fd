/*
 * Uploads stored media transactions and removes those whose upload is settled. invoke fetches
 * every transaction from the repository and keeps those that have both a local path and a signed
 * URL and are not videos. For each one it converts the local file to bytes and uploads them to the
 * signed URL, tagged with the flow type. It removes a transaction by its id only when a successful
 * result reports status true or isRetry false.
 */
package io.garlafen.mobileapp.domain.usecase.image

import com.garlafen.ondemand.core.interactor.crashlytics.reportException
import io.garlafen.mobileapp.interactor.repository.image.MultiMediaRepository
import io.garlafen.mobileapp.interactor.usecase.files.UploadFileV2UseCase
import io.garlafen.mobileapp.interactor.usecase.image.ImageConvertByteArrayUseCase
import io.garlafen.mobileapp.interactor.usecase.image.SyncImageTransactionUseCase

class SyncImageTransactionUseCaseImpl(
    private val uploadUseCase: UploadFileV2UseCase,
    private val imageConvertByteArrayUseCase: ImageConvertByteArrayUseCase,
    private val multiMediaRepository: MultiMediaRepository
) : SyncImageTransactionUseCase {
    override suspend fun invoke(input: String?) {
        multiMediaRepository.fetchAllMediaTransaction()
            ?.filter {
                // A video is detected only by the substring ".mp4" in the local path, so
                // "clip.mp4" is skipped while other video formats pass this filter.
                !isLocalPathEmpty(it.mediaLocalPaths) && !isSignedUrlPathEmpty(it.mediaSignedUrlPaths) && !isVideo(
                    it.mediaLocalPaths
                )
            }?.forEach {
                // A failure on one transaction is reported and the remaining ones are still synced
                try {
                    // When conversion yields null, nothing is uploaded and the transaction stays
                    // stored for a later call; a null flowType throws inside the try and is
                    // reported by the catch below.
                    imageConvertByteArrayUseCase.invoke(it.mediaLocalPaths!!)?.let { bt ->
                        val uploadFileResult =
                            uploadUseCase.invoke(
                                UploadFileV2UseCase.Input(
                                    tag = it.flowType!!,
                                    imageAsBytes = bt,
                                    signedUrl = it.mediaSignedUrlPaths!!
                                )
                            )
                        if (uploadFileResult.isSuccess && uploadFileResult.getOrNull() != null) {
                            uploadFileResult.getOrNull()?.let { output ->
                                if (output.status == true || output.isRetry == false) {
                                    multiMediaRepository.removeByTxId(transactionId = it.transactionId)
                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.reportException()
                }
            }
    }

    private fun isLocalPathEmpty(path: String?): Boolean {
        return path.isNullOrEmpty()
    }

    private fun isSignedUrlPathEmpty(path: String?): Boolean {
        return path.isNullOrEmpty()
    }

    private fun isVideo(path: String?): Boolean {
        path?.let {
            return it.contains(".mp4")
        }
        return false
    }


}
