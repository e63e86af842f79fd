/*
 * Defines the contract for a suspending use case that turns task ids, an optional selected TDS
 * item and a subtotal into payment amounts and visibility flags, wrapped in a UseCaseResult.
 */
package io.garlafen.appflow.interactor.steps.payment

import com.garlafen.ondemand.core.domain.SuspendingUseCase
import com.garlafen.ondemand.core.framework.network.UseCaseResult

interface ComputePaymentDataUseCase :
    SuspendingUseCase<ComputePaymentDataUseCase.Input, UseCaseResult<ComputePaymentDataUseCase.Output>> {

    /**
     * Only taskId is non-null; the selected TDS item and the subtotal may be absent.
     */
    data class Input(
        val taskId: List<String>,
        val selectedTdsItem: String?,
        val subTotalAmount: String?,
    )

    /**
     * Every field except tdsList has a default (empty strings for amounts, false for flags), so a
     * caller need pass only tdsList.
     */
    data class Output(
        val shippingChargeAmount: String? = "",
        val dutyChargeAmount: String? = "",
        val vatChargeAmount: String? = "",
        val codAmount: String? = "",
        val fodAmount: String? = "",
        val paymentBalance: String? = "",
        val paymentNetTotal: String? = "",
        val isAmountWithGSTValue: String? = "",
        val tdsList: List<String>?,
        val paymentCompleted: Boolean? = false,
        val tdsAmount: String? = "",
        val isShippingChargeVisible: Boolean = false,
        val isDutyChargeVisible: Boolean = false,
        val isVatChargeVisible: Boolean = false,
        val isCodAmountVisible: Boolean = false,
        val isFodAmountVisible: Boolean = false,
        val isAmountWithGSTVisible: Boolean = false,
    )
}
