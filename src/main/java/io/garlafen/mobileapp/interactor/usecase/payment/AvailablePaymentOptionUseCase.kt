/*
 * Declares a suspending use case contract that takes a task and produces payment options as a map
 * from strings to strings.
 */
package io.garlafen.mobileapp.interactor.usecase.payment

import com.garlafen.ondemand.core.domain.SuspendingUseCase
import io.garlafen.mobileapp.interactor.model.TaskModel

interface AvailablePaymentOptionUseCase : SuspendingUseCase<AvailablePaymentOptionUseCase.Input,
        Map<String, String>> {
    data class Input(val taskModel: TaskModel)
}
