/*
 * Declares a suspending use case that takes a Type and returns item counts for it, wrapped in
 * UseCaseResult.
 */
package io.garlafen.mobileapp.interactor.usecase.task.createTrip

import com.garlafen.ondemand.core.domain.SuspendingUseCase
import com.garlafen.ondemand.core.framework.network.UseCaseResult

interface FetchCreateTripTaskItemCountUseCase :
    SuspendingUseCase<FetchCreateTripTaskItemCountUseCase.Input, UseCaseResult<FetchCreateTripTaskItemCountUseCase.Output>> {

    data class Input(
        val type: Type
    )

    /**
     * data defaults to 0 and all to null, so callers must check all for null before reading the
     * four counts.
     */
    data class Output(val data: Int = 0, val all: All? = null)
    /**
     * The constants are lowercase and match the four fields of All, plus all itself.
     */
    enum class Type {
        all, selectedDeliveryTask, selectedPickupTask, totalDeliveryTask, totalPickupTask
    }

    /**
     * Holds four counts: selected and total, each for delivery and for pickup tasks.
     */
    data class All(
        val selectedDeliveryTask: Int,
        val selectedPickupTask: Int,
        val totalDeliveryTask: Int,
        val totalPickupTask: Int,
    )
}
