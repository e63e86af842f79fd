/*
 * Sends an approval request for one invoice and reports the outcome as a Boolean result. The
 * repository call runs on the IO dispatcher, and exceptions are logged and mapped to an error
 * result. Success requires both a successful call and a true success flag in the response body.
 */
package com.garlafen.ondemand.riderapp.domain.usecase.invoices

import com.garlafen.ondemand.core.framework.logger.Logger
import com.garlafen.ondemand.core.framework.network.BaseResponse
import com.garlafen.ondemand.core.framework.network.SuccessResponse
import com.garlafen.ondemand.core.framework.network.UseCaseResult
import com.garlafen.ondemand.core.framework.network.extractError
import com.garlafen.ondemand.core.framework.network.snackError
import com.garlafen.ondemand.riderapp.framework.network.model.invoices.InvoiceID
import com.garlafen.ondemand.riderapp.framework.network.model.invoices.InvoiceRequest
import com.garlafen.ondemand.riderapp.interactor.repository.InvoicesRepository
import com.garlafen.ondemand.riderapp.interactor.usecase.invoices.SendInvoiceApprovalUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.worker.FetchUpstreamWorkerCodeUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Implementation of SendInvoiceApprovalUseCase
 */
class SendInvoiceApprovalUseCaseImpl(
    private val repository: InvoicesRepository,
    private val fetchUpstreamWorkerCodeUseCase: FetchUpstreamWorkerCodeUseCase
) : SendInvoiceApprovalUseCase {

    override suspend fun invoke(input: SendInvoiceApprovalUseCase.Input): UseCaseResult<Boolean> {
        // withContext moves the whole block onto Dispatchers.IO, and the value of the block's last
        // expression is what invoke returns.
        return withContext(Dispatchers.IO) {
            val approvalResult: UseCaseResult<BaseResponse<SuccessResponse>> = try {
                val response = repository.sendApprovalRequest(
                    InvoiceRequest(InvoiceID(input.invoiceId))
                )
                UseCaseResult.success(response)
            } catch (e: Exception) {
                Logger.e("UseCaseResultError", "error -> $e")
                e.printStackTrace()
                // Turns the exception into a failed result whose errorData is read in the failure
                // branch below.
                extractError(e)
            }

            // A call that completes but returns a success flag of false or null still ends in the
            // failure branch.
            if (approvalResult.isSuccess && approvalResult.orNull?.success == true) {
                UseCaseResult.success(true)
            } else {
                // The extracted error is used when there is one, otherwise the generic approval
                // message; this method never returns success carrying false.
                UseCaseResult.failure(
                    approvalResult.errorData ?: snackError("Failed to send approval request")
                )
            }
        }
    }
}
