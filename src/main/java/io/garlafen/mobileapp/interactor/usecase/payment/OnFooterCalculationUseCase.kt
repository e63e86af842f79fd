/*
 * Declares a suspending use case that turns a list of tasks, a selected TDS item and a subtotal
 * into the payment footer's values, returning them wrapped in UseCaseResult.
 */
package io.garlafen.mobileapp.interactor.usecase.payment

import com.garlafen.ondemand.core.domain.SuspendingUseCase
import com.garlafen.ondemand.core.framework.network.UseCaseResult

import io.garlafen.mobileapp.interactor.model.TaskModel

interface OnFooterCalculationUseCase :
    SuspendingUseCase<OnFooterCalculationUseCase.Input, UseCaseResult<OnFooterCalculationUseCase.Output>> {

    /**
     * The task list and each of its elements are nullable, and the subtotal arrives as a string
     * rather than a number.
     */
    data class Input(
        val taskModel: List<TaskModel?>,
        val selectedTdsItem: String?,
        val subTotalAmount: String?
    )

    /**
     * Each charge pairs a visibility flag with a string amount; flags default to false and amounts
     * to empty strings, but tdsList has no default and must always be passed.
     */
    data class Output(
        val isShippingChargeVisible: Boolean = false,
        val shippingChargeAmount: String? = "",
        val isDutyChargeVisible: Boolean = false,
        val dutyChargeAmount: String? = "",
        val isVatChargeVisible: Boolean = false,
        val vatChargeAmount: String? = "",
        val isCodAmountVisible: Boolean = false,
        val codAmount: String? = "",
        val isFodAmountVisible: Boolean = false,
        val fodAmount: String? = "",
        val paymentBalance: String? = "",
        val paymentNetTotal: String? = "",
        val isAmountWithGSTVisible: Boolean = false,
        val isAmountWithGSTValue: String? = "",
        val tdsList: List<String?>?,
        val paymentCompleted: Boolean? = false,
        val tdsAmount: String? = ""
    )
}
