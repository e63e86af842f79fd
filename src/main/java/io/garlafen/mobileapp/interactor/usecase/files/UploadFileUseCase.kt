/*
 * Declares a suspending use case that takes a tag and image bytes and returns a String.
 */
package io.garlafen.mobileapp.interactor.usecase.files

import com.garlafen.ondemand.core.domain.SuspendingUseCase

interface UploadFileUseCase : SuspendingUseCase<UploadFileUseCase.Input, String> {

    data class Input(
        val tag: String,
        val imageAsBytes: ByteArray
    )
}
