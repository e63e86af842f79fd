/*
 * Suspending use case contract that takes input only, and its Input wraps exactly one non-null
 * TaskUploadRequestData.
 */
package io.garlafen.mobileapp.interactor.usecase.transactions.delivery

import com.garlafen.ondemand.core.domain.SuspendingInputUseCase
import io.garlafen.mobileapp.db.TaskUploadRequestData

interface CreateDeliveryTaskTransactionUseCase :
        SuspendingInputUseCase<CreateDeliveryTaskTransactionUseCase.Input> {

    data class Input(val taskRequestModel: TaskUploadRequestData)

}
