/*
 * Declares the contract for a suspending use case that turns a mutable list of tasks into the
 * amounts and flags of a payment footer, with the result wrapped in a UseCaseResult.
 */
package io.garlafen.mobileapp.interactor.usecase.payment

import com.garlafen.ondemand.core.domain.SuspendingUseCase
import com.garlafen.ondemand.core.framework.network.UseCaseResult
import io.garlafen.mobileapp.interactor.model.TaskModel

interface InitializePaymentFooterUseCase :
    SuspendingUseCase<InitializePaymentFooterUseCase.Input, UseCaseResult<InitializePaymentFooterUseCase.Output>> {

    data class Input(
        val tasks: MutableList<TaskModel>,
    )

    /**
     * Every field is a var, so the output can be filled in step by step. Only the first seven
     * fields have defaults; dutyCharges and the fields after it must be passed on construction,
     * even if only as null.
     */
    data class Output(
        var totalAmount: String? = null,
        var subTotalAmount: String? = null,
        var showVatAmount: Boolean = false,
        var vatAmountCharge: String? = null,
        var isBookingLtl: Boolean? = false,
        var currency: String? = "",
        var currencySubTotal: String? = "",
        var dutyCharges: String?,
        var fodAmount: String?,
        var shippingCharges: String?,
        var netTotal: String?,
        var paymentBalance: String?,
        var paymentSubTotal: String?,
        var paymentWithGST: String?,
        var subtotalWithoutGst: String?
    )

}
