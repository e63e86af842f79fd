/*
 * Computes the payment footer for a list of tasks by running the footer initialization use case
 * and then adjusting the returned object in place. The input subtotal is applied and a balance is
 * derived from it. A self-payment override is applied, and when a TDS item is selected, a TDS
 * deduction is applied too. The results are packed into an Output whose visibility flags come from
 * non-empty strings. Any exception on this path becomes an error result through extractError
 * instead of escaping.
 */
package io.garlafen.mobileapp.domain.usecase.payment

import com.garlafen.ondemand.core.framework.logger.Logger
import com.garlafen.ondemand.core.framework.network.DisplayType
import com.garlafen.ondemand.core.framework.network.ErrorData
import com.garlafen.ondemand.core.framework.network.UseCaseResult
import com.garlafen.ondemand.core.framework.network.extractError
import io.garlafen.mobileapp.domain.util.findFirstCodConsignment
import io.garlafen.mobileapp.interactor.repository.payment.PaymentRepository
import io.garlafen.mobileapp.interactor.usecase.payment.GetTdsSectionListUseCase
import io.garlafen.mobileapp.interactor.usecase.payment.InitializePaymentFooterUseCase
import io.garlafen.mobileapp.interactor.usecase.payment.IsShowTdsSectionUseCase
import io.garlafen.mobileapp.interactor.usecase.payment.OnFooterCalculationUseCase
import io.garlafen.mobileapp.interactor.usecase.payment.isSelfPaymentUseCase

class OnFooterCalculationUseCaseImpl(
    private val initializePaymentFooterUseCase: InitializePaymentFooterUseCase,
    private val isSelfPaymentUseCase: isSelfPaymentUseCase,
    private val isShowTdsSectionUseCase: IsShowTdsSectionUseCase,
    private val tdsSectionListUseCase: GetTdsSectionListUseCase,
    private val paymentRepository: PaymentRepository
) : OnFooterCalculationUseCase {
    /**
     * Null entries in input.taskModel are dropped before the tasks reach the initialization and
     * TDS list use cases. The COD lookup below uses the unfiltered list and skips null tasks with
     * a safe call.
     */
    override suspend fun invoke(input: OnFooterCalculationUseCase.Input): UseCaseResult<OnFooterCalculationUseCase.Output> {

        return try {
            try {
                val taskModel = input.taskModel
                val result = initializePaymentFooterUseCase(
                    InitializePaymentFooterUseCase.Input(tasks = taskModel.filterNotNull().toMutableList())
                )
                println("Input data=${input.taskModel}")


                // A failure passes its error data through unchanged. A result that reports neither
                // failure nor success becomes a generic snackbar error shown for 5000 ms.
                if (result.isFailure) {
                    return UseCaseResult.failure(result.errorData!!)
                } else if (!result.isSuccess) {
                    return UseCaseResult.failure(
                        error = ErrorData.GeneralError(
                            true,
                            displayType = DisplayType.SnackBar(
                                error = "Error on failure case", displayTime = 5000,
                            )
                        )
                    )
                }

                val isShowTds = isShowTdsSectionUseCase().isShow
                // When the repository gives no percent list, the fallback list of three values is
                // used. When the section is hidden, the list is empty.
                val tdsList: List<String> = if (isShowTds) {
                    tdsSectionListUseCase(GetTdsSectionListUseCase.Input(taskData = taskModel.filterNotNull())).tdsPercentList?.map { it.toString() }
                        ?: listOf("1.0", "1.5", "2.0")
                } else emptyList()

                println("tdsList -> $tdsList")


                // If the success value is null, the resulting exception is caught below and turned
                // into an error result.
                val output = result.getOrNull()!!

                output.subTotalAmount = input.subTotalAmount
                // The balance uses the initialized total, before the self-payment override and the
                // TDS deduction. For example, total "1000" and subtotal "400" give 600.0.
                var balance = output.totalAmount!!.toDouble() - output.subTotalAmount!!.toDouble()

                val selfPayment = isSelfPaymentUseCase()
                // Only the total is replaced here, so the balance keeps its earlier value unless
                // the TDS branch recomputes it.
                if (selfPayment.isSelfPayment) {
                    output.totalAmount = input.subTotalAmount
                }

                // For LTL bookings the displayed subtotal excludes GST; otherwise it is the input
                // subtotal.
                if (output.isBookingLtl == true) {
                    output.paymentSubTotal = output.subtotalWithoutGst
                } else {
                    output.paymentSubTotal = output.subTotalAmount
                }

                output.paymentBalance = balance.toString()

                // Show TDS listing
                val showTdsSection = isShowTdsSectionUseCase()
                var showTdsValue = 0.0

                println("Show TDS ${showTdsSection.isShow} | ${input.selectedTdsItem}")
                // Show TDS
                val showTds = (input.selectedTdsItem != null) && isShowTdsSectionUseCase().isShow
                println("Show TDS $showTds")
                if (showTds) {
                    println("TDS calulation ${input.selectedTdsItem}")
                    println("TDS subtotalWithoutGst ${output.subtotalWithoutGst}")
                    // calculatePercent multiplies by percentage/100. With subtotalWithoutGst
                    // "1000" and item "2.0" this gives 20.0, so a total of "1180" becomes
                    // "1160.0".
                    showTdsValue = output.subtotalWithoutGst!!.toDouble()
                        .calculatePercent(input.selectedTdsItem!!.toDouble())

                    println("calculated TDS calulation ${input.selectedTdsItem}")

                    output.totalAmount =
                        (output.totalAmount!!.toDouble() - showTdsValue).toString()
                    // A zero subtotal makes the balance equal the reduced total. Otherwise the
                    // balance is the reduced total minus the subtotal, for example 1160 − 400 =
                    // 760.0.
                    balance =
                        if (output.subTotalAmount!!.toDouble() == 0.0) output.totalAmount!!.toDouble()
                        else output.totalAmount!!.toDouble() - output.subTotalAmount!!.toDouble()
                    output.paymentBalance = balance.toString()
                }

                // The net total is the total after any self-payment override and TDS deduction.
                output.netTotal = output.totalAmount

                // Each amount is passed only when its string is non-null and non-empty, and null
                // otherwise. paymentCompleted is true when the balance is zero or negative.
                UseCaseResult.success(
                    OnFooterCalculationUseCase.Output(
                        isShippingChargeVisible = output.shippingCharges?.isNotEmpty() == true,
                        shippingChargeAmount = if (output.shippingCharges?.isNotEmpty() == true) output.shippingCharges else null,
                        isDutyChargeVisible = output.dutyCharges?.isNotEmpty() == true,
                        dutyChargeAmount = if (output.dutyCharges?.isNotEmpty() == true) output.dutyCharges else null,
                        isVatChargeVisible = output.vatAmountCharge?.isNotEmpty() == true && output.showVatAmount,
                        vatChargeAmount = if (output.vatAmountCharge?.isNotEmpty() == true && output.showVatAmount) output.vatAmountCharge else null,
                        isCodAmountVisible = taskModel.flatMap { it -> it?.consignments ?: emptyList() }
                            .findFirstCodConsignment() != null,
                        // The COD amount comes from the first COD consignment across all
                        // tasks. When none is found, the result is null.
                        codAmount = taskModel.flatMap { it -> it?.consignments ?: emptyList() }
                            .findFirstCodConsignment()?.cod_amount?.toString(),
                        isFodAmountVisible = output.fodAmount?.isNotEmpty() == true,
                        fodAmount = if (output.fodAmount?.isNotEmpty() == true) output.fodAmount else null,
                        paymentBalance = balance.toString(),
                        paymentNetTotal = output.netTotal,
                        isAmountWithGSTVisible = output.paymentWithGST?.isNotEmpty() == true,
                        isAmountWithGSTValue = if (output.paymentWithGST?.isNotEmpty() == true) output.paymentWithGST else null,
                        tdsList = tdsList,
                        paymentCompleted = balance <= 0,
                        tdsAmount = showTdsValue.toString()
                    )
                )
            } catch (ex: Exception) {
                // The exception is converted into a failure result rather than rethrown.
                ex.printStackTrace()
                extractError(ex)
            }
        } catch (ex: Exception) {
            // This outer handler catches exceptions raised inside the inner catch block, such as
            // one thrown by extractError itself.
            Logger.e("UseCaseResultError", "error -> $ex")
            ex.printStackTrace()
            extractError(ex)
        }
    }

    // Calculate Percentage
    private fun Double?.calculatePercent(percentage: Double): Double =
        this?.times(percentage / 100f) ?: 0.0

}
