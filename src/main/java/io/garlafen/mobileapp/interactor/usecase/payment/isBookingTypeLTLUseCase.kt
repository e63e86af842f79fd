package io.garlafen.mobileapp.interactor.usecase.payment

import com.garlafen.ondemand.core.domain.SuspendingUseCase
import io.garlafen.mobileapp.interactor.model.TaskModel

/**
 * Whether the tasks' first consignment is an LTL booking.
 */
interface isBookingTypeLTLUseCase : SuspendingUseCase<isBookingTypeLTLUseCase.Input, isBookingTypeLTLUseCase.Output> {
    data class Input(val tasks: List<TaskModel>)
    data class Output(
        val isBookingTypeLTL: Boolean = false
    )
}
