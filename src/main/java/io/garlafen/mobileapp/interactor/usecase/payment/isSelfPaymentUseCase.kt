package io.garlafen.mobileapp.interactor.usecase.payment

import com.garlafen.ondemand.core.domain.SuspendingOutputUseCase

/**
 * Whether the rider pays the collected amount himself; false until set.
 */
interface isSelfPaymentUseCase : SuspendingOutputUseCase<isSelfPaymentUseCase.Output> {
    data class Output(
        val isSelfPayment: Boolean = false
    )
}
