/*
 * Saves signed upload URLs for proof media against a task: image entries and video entries are
 * flattened into one list of MediaData path and URL pairs, and each unique path is handed to the
 * repository. Images are saved first, from the image mapping only, and take every path that does
 * not contain ".mp4". Videos are saved afterwards from that same list with the video mapping
 * added, and take only paths containing ".mp4". So a video entry without ".mp4" in its path is
 * never saved, and each repository call passes the task id, path, the constant 1, flow type and
 * signed URL.
 */
package io.garlafen.mobileapp.domain.usecase.pod

import io.garlafen.mobileapp.domain.model.AttemptProofMappingResponse
import io.garlafen.mobileapp.domain.model.MediaData
import io.garlafen.mobileapp.interactor.repository.image.MultiMediaRepository
import io.garlafen.mobileapp.interactor.usecase.pod.CreateS3TransactionsMultiplePodUseCase

class CreateS3TransactionsMultiplePodUseCaseImpl(
    private val multiMediaRepository: MultiMediaRepository,
) : CreateS3TransactionsMultiplePodUseCase {

    override suspend fun invoke(input: CreateS3TransactionsMultiplePodUseCase.Input) {
        // Each AttemptProofMappingResponse's pathList is zipped with its signedUrlList, so pairing
        // is by position and stops at the shorter list. A null URL list yields no pairs, and pairs
        // with a null path or null URL are dropped.
        val extractedValues = buildList<MediaData> {
            input.imageProofMappingResponse?.values?.forEach { attemptProofMappingResponse ->
                attemptProofMappingResponse.forEach { attemptProof: AttemptProofMappingResponse ->
                    attemptProof.pathList?.zip(attemptProof.signedUrlList.orEmpty())
                        ?.forEach { (mediaData, signedUrl) ->
                            if (
                                mediaData.path != null &&
                                signedUrl != null
                            ) {
                                add(
                                    MediaData(
                                        path = mediaData.path!!,
                                        url = signedUrl,
                                        source = mediaData.source
                                    )
                                )
                            }
                        }
                }
            }
        }.toMutableList()
        // Empty strings are filtered here as well, since the null checks above let them through.
        // For example, "a.jpg" is kept as an image while "clip.mp4" waits for the video pass.
        val extractedValuesImage = extractedValues.filter { !it.path.isNullOrEmpty() && !it.url.isNullOrEmpty() && it.path?.contains(".mp4") != true }

        // If the same path appears under several attempts, only the first occurrence and its URL
        // are saved.
        val uniqueImageUrlResponses = extractedValuesImage.distinctBy { it.path }
        uniqueImageUrlResponses.map {
            multiMediaRepository.saveImageWithTaskTransactionId(
                input.taskId,
                imagePaths = it.path!!, 1,
                input.flowType,
                signedUrl = it.url!!
            )
        }

        // Video entries are appended to the same list, so .mp4 files listed under images are saved as videos too
        val extractedValuesVideo = extractedValues.apply {
            // Video pairs go through the same positional zip and null checks as the image pairs.
            input.videoProofMappingResponse?.values?.forEach { attemptProofMappingResponse ->
                attemptProofMappingResponse.forEach { attemptProof: AttemptProofMappingResponse ->
                    attemptProof.pathList?.zip(attemptProof.signedUrlList.orEmpty())
                        ?.forEach { (mediaData, signedUrl) ->
                            if (
                                mediaData.path != null &&
                                signedUrl != null
                            ) {
                                add(
                                    MediaData(
                                        path = mediaData.path!!,
                                        url = signedUrl,
                                        source = mediaData.source
                                    )
                                )
                            }
                        }
                }
            }
        }.filter { !it.path.isNullOrEmpty() && !it.url.isNullOrEmpty() && it.path?.contains(".mp4") == true }

        // Deduplicating by path keeps one save per video even when an image-side ".mp4" entry and
        // a video entry share a path.
        val uniqueVideoUrlResponses = extractedValuesVideo.distinctBy { it.path }
        uniqueVideoUrlResponses.map {
            multiMediaRepository.saveVideoWithTaskTransactionId(
                input.taskId,
                imagePaths = it.path!!, 1,
                input.flowType,
                signedUrl = it.url!!
            )
        }
    }
}
