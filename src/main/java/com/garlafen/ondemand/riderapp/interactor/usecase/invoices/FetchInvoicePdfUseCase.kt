/*
 * Suspending use case contract that takes one invoice id and yields a UseCaseResult wrapping an
 * InvoicePdfResponse.
 */
package com.garlafen.ondemand.riderapp.interactor.usecase.invoices

import com.garlafen.ondemand.core.domain.SuspendingUseCase
import com.garlafen.ondemand.core.framework.network.UseCaseResult
import com.garlafen.ondemand.riderapp.framework.network.model.invoices.InvoicePdfResponse

interface FetchInvoicePdfUseCase :
    SuspendingUseCase<FetchInvoicePdfUseCase.Input, UseCaseResult<InvoicePdfResponse>> {

    /**
     * Carries only the invoice id; nothing else selects the document.
     */
    data class Input(
        val invoiceId: String
    )
}
