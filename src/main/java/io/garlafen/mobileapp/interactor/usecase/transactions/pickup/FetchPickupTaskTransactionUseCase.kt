/*
 * Declares a suspending use case that looks up a TaskUploadRequestData and may return null.
 */
package io.garlafen.mobileapp.interactor.usecase.transactions.pickup

import com.garlafen.ondemand.core.domain.SuspendingUseCase
import io.garlafen.mobileapp.db.TaskUploadRequestData

interface FetchPickupTaskTransactionUseCase :
    SuspendingUseCase<FetchPickupTaskTransactionUseCase.Input, TaskUploadRequestData?> {
    /**
     * Both fields are required non-null strings: a task id and a status.
     */
    data class Input(val taskId: String, val status: String)
}
