/*
 * Declares a suspending use case contract that takes a wrapped task and reports whether
 * contactless payment applies to it.
 */
package io.garlafen.mobileapp.interactor.usecase.payment

import com.garlafen.ondemand.core.domain.SuspendingUseCase
import io.garlafen.mobileapp.interactor.model.TaskModel

interface CheckTaskValidForContactLessPaymentUseCase :
    SuspendingUseCase<CheckTaskValidForContactLessPaymentUseCase.Input,
            CheckTaskValidForContactLessPaymentUseCase.Output>{

    data class Input(val taskModel: TaskModel)
    /**
     * The flag defaults to false, so an Output built without arguments reports no contactless
     * payment.
     */
    data class Output(val isContactLessPayment: Boolean = false)

}
