/*
 * Suspending use case contract that takes input only and works on delivery tasks given by a list
 * of ids, with an optional model, status and outcome.
 */
package io.garlafen.mobileapp.interactor.usecase.transactions.delivery

import com.garlafen.ondemand.core.domain.SuspendingInputUseCase
import io.garlafen.mobileapp.domain.model.TaskRequestModel

interface UpdateDeliveryTaskTransactionUseCase :
        SuspendingInputUseCase<UpdateDeliveryTaskTransactionUseCase.Input> {

    /**
     * Only taskIds is required; the other three fields default to null, so callers set just the
     * ones they need.
     */
    data class Input(
            val taskRequestModel: TaskRequestModel? = null,
            val taskIds: List<String>,
            val status: String? = null,
            val flowType: DeliveryFlowType? = null
    )

    /**
     * Outcome of a delivery flow, passed as flowType when it is set.
     */
    enum class DeliveryFlowType{
        SUCCESS, FAILURE
    }

}
