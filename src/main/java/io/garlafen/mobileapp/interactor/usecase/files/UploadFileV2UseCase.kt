/*
 * Declares a suspending upload use case that takes a tag, image bytes and a signed URL, and
 * returns a UseCaseResult wrapping a nullable Output.
 */
package io.garlafen.mobileapp.interactor.usecase.files

import com.garlafen.ondemand.core.domain.SuspendingUseCase
import com.garlafen.ondemand.core.framework.network.UseCaseResult

interface UploadFileV2UseCase : SuspendingUseCase<UploadFileV2UseCase.Input, UseCaseResult<UploadFileV2UseCase.Output?>> {

    data class Input(
        val tag: String,
        val imageAsBytes: ByteArray,
        val signedUrl: String
    )

    /**
     * Both flags are nullable and default to true when omitted.
     */
    data class Output(
        val status: Boolean? = true,
        val isRetry: Boolean? = true
    ){}
}
