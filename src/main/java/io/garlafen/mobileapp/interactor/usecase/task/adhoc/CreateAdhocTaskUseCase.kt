/*
 * Suspending contract that takes a task id with an optional customer and address, and returns no
 * declared output type.
 */
package io.garlafen.mobileapp.interactor.usecase.task.adhoc

import com.garlafen.ondemand.core.domain.SuspendingInputUseCase
import io.garlafen.appflow.domain.model.fetchAddress.AddressData
import io.garlafen.appflow.domain.model.fetchAddress.PickupCustomer

interface CreateAdhocTaskUseCase : SuspendingInputUseCase<CreateAdhocTaskUseCase.Input> {
    /**
     * Both selections are nullable, so implementations must handle either one being absent.
     */
    data class Input(
        val taskId : String,
        val selectedCustomer : PickupCustomer?,
        val selectedAddress : AddressData?,
    )
}
