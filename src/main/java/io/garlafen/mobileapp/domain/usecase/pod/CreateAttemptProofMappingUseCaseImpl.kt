/*
 * Builds an AttemptProofMapping that pairs captured media paths with task reference numbers.
 * invoke needs a non-empty path list and at least one reference number. The numbers come from the
 * input or, failing that, from the task_reference_number of the task fetched by id; without them
 * it returns a null mapping. constructClickImageDto sorts the paths into images and videos, and
 * each becomes MediaData with source "CAMERA". When a previous mapping is given, its paths go
 * before the new ones. The result holds exactly one image entry and one video entry, and both
 * share the same reference set.
 */
package io.garlafen.mobileapp.domain.usecase.pod

import io.garlafen.mobileapp.domain.model.AttemptProofMapping
import io.garlafen.mobileapp.domain.model.ClickedImagesDto
import io.garlafen.mobileapp.domain.model.MediaData
import io.garlafen.mobileapp.framework.main.isVideoUrl
import io.garlafen.mobileapp.interactor.usecase.FetchTaskModelByTaskIdentifier
import io.garlafen.mobileapp.interactor.usecase.pod.CreateAttemptProofMappingUseCase

/**
 * The task lookup runs only when the input carries no reference numbers.
 */
class CreateAttemptProofMappingUseCaseImpl(
    private val fetchTaskModelByTaskIdentifier: FetchTaskModelByTaskIdentifier
) : CreateAttemptProofMappingUseCase {
    override suspend fun invoke(input: CreateAttemptProofMappingUseCase.Input): CreateAttemptProofMappingUseCase.Output {
        // A set, so duplicates collapse: input ["R1","R1","R2"] becomes {R1, R2}.
        val referenceNumber: MutableSet<String> = mutableSetOf()
        // A null or empty pathList returns a null mapping before any reference lookup. Any
        // previous mapping passed in is dropped in that case too.
        if (input.pathList.isNullOrEmpty()) {
            return CreateAttemptProofMappingUseCase.Output(
                attemptProofMappingResponse = null
            )
        } else {
            // Reference numbers from the input win, and the task lookup happens only when that
            // list is null or empty.
            if (!input.referenceNumberList.isNullOrEmpty()) referenceNumber.addAll(input.referenceNumberList)
            else {
                val taskReferenceNumberRes =
                    fetchTaskModelByTaskIdentifier(FetchTaskModelByTaskIdentifier.Input(input.taskId))
                // A failed lookup (getOrNull is null) returns a null mapping, and so does a task
                // whose task_reference_number is null or empty.
                if (taskReferenceNumberRes.getOrNull() != null) {
                    if (!taskReferenceNumberRes.getOrNull()!!.task_reference_number.isNullOrEmpty()){
                        referenceNumber.add(taskReferenceNumberRes.getOrNull()!!.task_reference_number!!)
                    } else {
                        return CreateAttemptProofMappingUseCase.Output(
                            attemptProofMappingResponse = null
                        )
                    }
                } else {
                    return CreateAttemptProofMappingUseCase.Output(
                        attemptProofMappingResponse = null
                    )
                }
            }
            /**
             * Construct the clickedImageDto from pathList
             */
            val clickedImageDto = constructClickImageDto(input.pathList!!)

            /**
             * Construct the pocImageUrl
             */
            var pocImageUrl = AttemptProofMapping.PocImageUrl(
                null,
                referenceNumberList = referenceNumber,
                pathList = clickedImageDto.filter { !it.isVideo }.map { clickedImage ->
                    MediaData(
                        source = "CAMERA",
                        path = clickedImage.imagePath.toString(),
                    )
                })
            // Images and videos are split from the same list by isVideo, so each path lands in
            // exactly one list. A mapping is still returned when one kind is absent, with an empty
            // pathList in that entry.
            var pocVideoUrl = AttemptProofMapping.PocVideoUrl(
                null,
                referenceNumberList = referenceNumber,
                pathList = clickedImageDto.filter { it.isVideo }.map { clickedImage ->
                    MediaData(
                        source = "CAMERA",
                        path = clickedImage.videoFilePath.toString(),
                    )
                })

            /**
             * Construct the previous data as well
             */
            if (input.previousAttemptProofMapping != null) {
                // Collect paths from previous data
                val previousPathList =
                    input.previousAttemptProofMapping?.pocImageUrls?.flatMap { it.pathList }
                // Previous image paths are flattened across every pocImageUrls entry and come
                // before the new ones. For example, previous entries [a] and [b] with new [c] give
                // one list [a, b, c]. Previous referenceNumberList values are not kept; only the
                // current set is attached.
                pocImageUrl = if (!previousPathList.isNullOrEmpty()) {
                    // If previous data exists, append current pathList to previous pathList
                    val newPathList = previousPathList + pocImageUrl.pathList
                    newPathList.size
                    AttemptProofMapping.PocImageUrl(
                        null,
                        referenceNumberList = referenceNumber,
                        pathList = newPathList
                    )
                } else {
                    AttemptProofMapping.PocImageUrl(
                        null,
                        referenceNumberList = referenceNumber,
                        pathList = pocImageUrl.pathList
                    )
                }
                // Videos merge on their own, apart from images. Previous videos are put in front
                // even when the previous mapping had no image paths.
                val previousPathListVideo =
                    input.previousAttemptProofMapping?.pocVideoUrls?.flatMap { it.pathList }
                pocVideoUrl = if (!previousPathListVideo.isNullOrEmpty()) {
                    // If previous data exists, append current pathList to previous pathList
                    val newPathList = previousPathListVideo + pocVideoUrl.pathList
                    newPathList.size
                    AttemptProofMapping.PocVideoUrl(
                        null,
                        referenceNumberList = referenceNumber,
                        pathList = newPathList
                    )
                } else {
                    AttemptProofMapping.PocVideoUrl(
                        null,
                        referenceNumberList = referenceNumber,
                        pathList = pocVideoUrl.pathList
                    )
                }
            }

            /**
             * Construct the AttemptProofMapping
             */
            return CreateAttemptProofMappingUseCase.Output(
                attemptProofMappingResponse = AttemptProofMapping(
                    pocImageUrls = mutableListOf(pocImageUrl),
                    pocVideoUrls = mutableListOf(pocVideoUrl)
                )
            )
        }
    }

    /**
     * Keeps the input order. Videos get viewType 2 and only videoFilePath set. Images get
     * viewType 1 and only imagePath set, which is the field the caller reads for each kind.
     */
    private fun constructClickImageDto(pathList: List<String>): MutableList<ClickedImagesDto> {
        val clickedImageDto: MutableList<ClickedImagesDto> = mutableListOf()

        for (currentPath in pathList) {
            var clickImageDto: ClickedImagesDto
            if (currentPath.isVideoUrl()) {
                // view type 2 marks a video
                clickImageDto = ClickedImagesDto(
                    currentPath, isVideo = currentPath.isVideoUrl(), viewType = 2, videoFilePath = currentPath
                )
            } else {
                // view type 1 marks an image
                clickImageDto = ClickedImagesDto(
                    currentPath, isVideo = currentPath.isVideoUrl(), viewType = 1, imagePath = currentPath
                )
            }
            clickedImageDto.add(clickImageDto)
        }
        return clickedImageDto
    }
}
