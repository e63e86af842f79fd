/*
 * Suspending use case contract that sends an approval for a single invoice id and reports a
 * Boolean result.
 */
package com.garlafen.ondemand.riderapp.interactor.usecase.invoices

import com.garlafen.ondemand.core.domain.SuspendingUseCase
import com.garlafen.ondemand.core.framework.network.UseCaseResult

interface SendInvoiceApprovalUseCase : SuspendingUseCase<SendInvoiceApprovalUseCase.Input, UseCaseResult<Boolean>> {
    data class Input(val invoiceId: String)
}
