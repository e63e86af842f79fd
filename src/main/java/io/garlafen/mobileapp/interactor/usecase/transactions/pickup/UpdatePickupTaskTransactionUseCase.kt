/*
 * Declares a suspending input-only use case whose Input carries task ids plus an optional model,
 * status, flow type and online flag.
 */
package io.garlafen.mobileapp.interactor.usecase.transactions.pickup

import com.garlafen.ondemand.core.domain.SuspendingInputUseCase
import io.garlafen.mobileapp.domain.model.TaskRequestModel

interface UpdatePickupTaskTransactionUseCase :
    SuspendingInputUseCase<UpdatePickupTaskTransactionUseCase.Input> {
    /**
     * taskIds is the only required field; the others are nullable and default to null, except
     * isOnlineFlow, which defaults to false.
     */
    data class Input(
        val taskRequestModel: TaskRequestModel? = null,
        val taskIds: List<String>,
        val status: String? = null,
        val flowType: PickupFlowType? = null,
        val isOnlineFlow: Boolean? = false
    )

    /**
     * flowType may also be null, so this enum holds only two of three possible states.
     */
    enum class PickupFlowType {
        SUCCESS,
        FAILURE
    }
}
