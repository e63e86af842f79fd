/*
 * Suspending use-case contract that turns a service type, a collection mode and default options
 * into the available payment options.
 */
package io.garlafen.mobileapp.interactor.usecase.payment

import com.garlafen.ondemand.core.domain.SuspendingUseCase

interface PaymentModeOptionV1FlowUseCase :
    SuspendingUseCase<PaymentModeOptionV1FlowUseCase.Input, PaymentModeOptionV1FlowUseCase.Output> {
    data class Input(
        val serviceTypeName: String?,
        val consignmentCollectionMode: String?,
        val defaultPaymentOptions: HashMap<String, String>
    )

    /**
     * Built with no arguments, the result holds an empty map.
     */
    data class Output(
        val availablePaymentOptions: HashMap<String, String> = hashMapOf()
    )
}
