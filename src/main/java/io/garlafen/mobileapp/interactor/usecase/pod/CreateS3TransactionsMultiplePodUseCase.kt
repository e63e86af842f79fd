/*
 * Contract for a SuspendingInputUseCase that takes image and video proof mapping responses grouped
 * under string keys, along with a task id and a flow type, and declares no output type.
 */
package io.garlafen.mobileapp.interactor.usecase.pod

import com.garlafen.ondemand.core.domain.SuspendingInputUseCase
import io.garlafen.mobileapp.domain.model.AttemptProofMappingResponse

interface CreateS3TransactionsMultiplePodUseCase : SuspendingInputUseCase<CreateS3TransactionsMultiplePodUseCase.Input> {

    data class Input(
        val imageProofMappingResponse: Map<String, ArrayList<AttemptProofMappingResponse>>?,
        val videoProofMappingResponse: Map<String, ArrayList<AttemptProofMappingResponse>>?,
        val taskId: String,
        val flowType: String
    )
}
