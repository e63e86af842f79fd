/*
 * Computes the payment footer figures for a task in two steps. First it loads the task model by id
 * through the fetch use case. Then it passes that model, with the selected TDS item and the
 * subtotal, to the footer calculation use case. The footer result is copied field by field into
 * this step's Output. A failure at either step, or a success that carries null, becomes a general
 * error shown as a snackbar, and the message tells which step stopped.
 */
package io.garlafen.mobileapp.domain.usecase.payment

import com.garlafen.ondemand.core.framework.network.DisplayType
import com.garlafen.ondemand.core.framework.network.ErrorData
import com.garlafen.ondemand.core.framework.network.UseCaseResult
import io.garlafen.appflow.interactor.steps.payment.ComputePaymentDataUseCase
import io.garlafen.mobileapp.interactor.usecase.payment.OnFooterCalculationUseCase
import io.garlafen.mobileapp.interactor.usecase.task.FetchTaskModelWithIsCodIsTrueUseCase

class ComputePaymentDataUseCaseImpl(
    private val onFooterCalculationUseCase: OnFooterCalculationUseCase,
    private val fetchTaskModelWithIsCodIsTrueUseCase: FetchTaskModelWithIsCodIsTrueUseCase
) : ComputePaymentDataUseCase {

    override suspend fun invoke(input: ComputePaymentDataUseCase.Input): UseCaseResult<ComputePaymentDataUseCase.Output> {
        val taskModelWithIsCod = fetchTaskModelWithIsCodIsTrueUseCase(
                        FetchTaskModelWithIsCodIsTrueUseCase.Input(input.taskId)
                    )

        // A success with a null value is handled as not found, so the !! on the next line cannot
        // throw.
        if (taskModelWithIsCod.isSuccess && taskModelWithIsCod.getOrNull()!=null) {
            val data = taskModelWithIsCod.getOrNull()!!
            val footerDataResponse = onFooterCalculationUseCase(
                OnFooterCalculationUseCase.Input(
                    taskModel = data,
                    selectedTdsItem = input.selectedTdsItem,
                    subTotalAmount = input.subTotalAmount
                )
            )
            // The footer call runs only once a task model exists; if it fails, the caller gets the
            // computation error rather than not found.
            if(footerDataResponse.isSuccess && footerDataResponse.getOrNull()!=null){
                val footer = footerDataResponse.getOrNull()!!

                val output = ComputePaymentDataUseCase.Output(
                    shippingChargeAmount = footer.shippingChargeAmount,
                    dutyChargeAmount = footer.dutyChargeAmount,
                    vatChargeAmount = footer.vatChargeAmount,
                    codAmount = footer.codAmount,
                    fodAmount = footer.fodAmount,
                    paymentBalance = footer.paymentBalance,
                    paymentNetTotal = footer.paymentNetTotal,
                    isAmountWithGSTValue = footer.isAmountWithGSTValue,
                    tdsList = footer.tdsList?.filterNotNull(),
                    paymentCompleted = footer.paymentCompleted,
                    tdsAmount = footer.tdsAmount,
                    isShippingChargeVisible = footer.isShippingChargeVisible,
                    isDutyChargeVisible = footer.isDutyChargeVisible,
                    isVatChargeVisible = footer.isVatChargeVisible,
                    isCodAmountVisible = footer.isCodAmountVisible,
                    isFodAmountVisible = footer.isFodAmountVisible,
                    isAmountWithGSTVisible = footer.isAmountWithGSTVisible,
                )
                return UseCaseResult.success(output)
            }else{
                return UseCaseResult.failure(
                    ErrorData.GeneralError(
                        true,
                        DisplayType.SnackBar("Computation error, please try later", 1000L)
                    )
                )
            }
        } else {
            // Reached when the fetch fails or returns no task; in that case the footer use case is
            // never called.
            return UseCaseResult.failure(
                ErrorData.GeneralError(
                    true,
                    DisplayType.SnackBar("Task not found", 1000L)
                )
            )
        }
    }
}
