package io.garlafen.mobileapp.interactor.usecase.payment

import com.garlafen.ondemand.core.domain.SuspendingUseCase
import io.garlafen.mobileapp.interactor.model.TaskModel

/**
 * Whether the tasks' first consignment is paid by the receiver ("to_pay").
 */
interface isPayBasisToPayUseCase : SuspendingUseCase<isPayBasisToPayUseCase.Input, isPayBasisToPayUseCase.Output> {
    data class Input(val tasks: List<TaskModel>)
    data class Output(
        val isPayBasisToPay: Boolean = false
    )
}
