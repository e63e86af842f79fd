/*
 * Requests the PDF for one invoice by ID through the repository and reduces the reply to a
 * UseCaseResult that carries only the URL. Exceptions are logged and mapped to a failed result. A
 * successful reply without a usable URL is also turned into a failure.
 */
package com.garlafen.ondemand.riderapp.domain.usecase.invoices

import com.garlafen.ondemand.core.framework.logger.Logger
import com.garlafen.ondemand.core.framework.network.BaseResponse
import com.garlafen.ondemand.core.framework.network.UseCaseResult
import com.garlafen.ondemand.core.framework.network.extractError
import com.garlafen.ondemand.core.framework.network.snackError
import com.garlafen.ondemand.riderapp.framework.network.model.invoices.InvoiceID
import com.garlafen.ondemand.riderapp.framework.network.model.invoices.InvoicePdfResponse
import com.garlafen.ondemand.riderapp.framework.network.model.invoices.InvoiceRequest
import com.garlafen.ondemand.riderapp.interactor.repository.InvoicesRepository
import com.garlafen.ondemand.riderapp.interactor.usecase.invoices.FetchInvoicePdfUseCase

/**
 * Implementation of FetchInvoicePdfUseCase
 */
class FetchInvoicePdfUseCaseImpl(
    private val repository: InvoicesRepository
) : FetchInvoicePdfUseCase {
    
    override suspend fun invoke(input: FetchInvoicePdfUseCase.Input): UseCaseResult<InvoicePdfResponse> {
        val result: UseCaseResult<BaseResponse<InvoicePdfResponse?>> = try {
            // The raw invoice ID is wrapped first in InvoiceID and then in InvoiceRequest, the
            // request shape that getInvoicePDF takes.
            val response = repository.getInvoicePDF(InvoiceRequest(InvoiceID(input.invoiceId)))
            UseCaseResult.success(response)
        } catch (e: Exception) {
            Logger.e("UseCaseResultError", "error -> $e")
            e.printStackTrace()
            extractError(e)
        }
        
        return if (result.isSuccess) {
            val invoiceData = result.orNull?.data
            // A null, empty or whitespace-only URL counts as missing, so only a non-blank URL
            // reaches the success branch.
            if (invoiceData?.url.isNullOrBlank().not()) {
                // A new InvoicePdfResponse holding just the URL is built; orEmpty only satisfies
                // the nullable type, since blankness was already ruled out.
                UseCaseResult.success(InvoicePdfResponse(invoiceData?.url.orEmpty()))
            } else {
                UseCaseResult.failure(snackError("No invoice PDF found"))
            }
        } else {
            // Error data from extractError takes precedence over the generic fallback message.
            UseCaseResult.failure(result.errorData ?: snackError("Failed to fetch invoice PDF"))
        }
    }
}
