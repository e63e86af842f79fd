/*
 * Declares a suspending use case that takes a list of image paths and a list of image URLs and
 * returns nothing.
 */
package io.garlafen.appflow.interactor.steps.image

import com.garlafen.ondemand.core.domain.SuspendingInputUseCase

interface UploadAppFlowImageUseCase : SuspendingInputUseCase<UploadAppFlowImageUseCase.Input>{
    data class Input(
        val imagePaths: List<String>,
        val imageUrls: List<String>,
    )
}
