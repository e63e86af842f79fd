/*
 * Suspending use case contract that looks up TaskUploadRequestData by a task id and status, and
 * may return null.
 */
package io.garlafen.mobileapp.interactor.usecase.transactions.delivery

import com.garlafen.ondemand.core.domain.SuspendingUseCase
import io.garlafen.mobileapp.db.TaskUploadRequestData

interface FetchDeliveryTaskTransactionUseCase : SuspendingUseCase<FetchDeliveryTaskTransactionUseCase.Input, TaskUploadRequestData?> {
    /**
     * Both fields are non-null Strings; as a data class, two Inputs with equal fields compare
     * equal.
     */
    data class Input(val taskId: String, val status: String)
}
