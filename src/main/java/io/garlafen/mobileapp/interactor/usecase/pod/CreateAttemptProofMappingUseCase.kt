/*
 * Contract for a SuspendingUseCase that takes a task id, optional file paths, reference numbers
 * and any earlier AttemptProofMapping, and returns a possibly null mapping.
 */
package io.garlafen.mobileapp.interactor.usecase.pod

import com.garlafen.ondemand.core.domain.SuspendingUseCase
import io.garlafen.mobileapp.domain.model.AttemptProofMapping

interface CreateAttemptProofMappingUseCase : SuspendingUseCase<CreateAttemptProofMappingUseCase.Input,
        CreateAttemptProofMappingUseCase.Output> {

    data class Input(
        val taskId: String,
        val pathList: List<String>?,
        val referenceNumberList: List<String>,
        val previousAttemptProofMapping: AttemptProofMapping?
    )

    data class Output(val attemptProofMappingResponse: AttemptProofMapping?)
}
