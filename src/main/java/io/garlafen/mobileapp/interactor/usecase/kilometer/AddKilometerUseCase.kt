/*
 * Declares a suspending use-case contract that takes a reading, its AddKilometerRequest.KmType and
 * a local photo path, and has a UseCaseResult wrapping Output as its result type.
 */
package io.garlafen.mobileapp.interactor.usecase.kilometer

import com.garlafen.ondemand.core.domain.SuspendingUseCase
import com.garlafen.ondemand.core.framework.network.UseCaseResult
import io.garlafen.mobileapp.domain.model.AddKilometerRequest

interface AddKilometerUseCase :
    SuspendingUseCase<AddKilometerUseCase.Input, UseCaseResult<AddKilometerUseCase.Output>> {

    /**
     * isImageNotTaken defaults to true, so callers that omit it pass true.
     */
    data class Input(
        val reading: String,
        val type: AddKilometerRequest.KmType,
        val localPhotoPath: String,
        val isImageNotTaken: Boolean = true
    )

    /**
     * isAdded defaults to true when Output is built without arguments.
     */
    data class Output(
        val isAdded: Boolean = true
    )

}
