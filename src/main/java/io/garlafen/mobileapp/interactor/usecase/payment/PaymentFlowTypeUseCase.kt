/*
 * Declares an input-less use case reporting whether the RRN and V2 payment flows are enabled; both
 * flags default to false.
 */
package io.garlafen.mobileapp.interactor.usecase.payment

import com.garlafen.ondemand.core.domain.OutputUseCase

interface PaymentFlowTypeUseCase : OutputUseCase<PaymentFlowTypeUseCase.Output> {
    data class Output(
        val isRRNEnable: Boolean = false,
        val isV2FlowEnable: Boolean = false
    )
}
