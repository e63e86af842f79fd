/*
 * Declares a suspending input-only use case whose argument is an Input wrapping one
 * TaskUploadRequestData.
 */
package io.garlafen.mobileapp.interactor.usecase.transactions.pickup

import com.garlafen.ondemand.core.domain.SuspendingInputUseCase
import io.garlafen.mobileapp.db.TaskUploadRequestData

interface CreatePickupTaskTransactionUseCase :
    SuspendingInputUseCase<CreatePickupTaskTransactionUseCase.Input> {
    data class Input(val taskRequestModel: TaskUploadRequestData)
}
