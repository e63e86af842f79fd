/*
 * Suspending use case contract that filters invoices by date range and statuses, returning them
 * wrapped in the core UseCaseResult.
 */
package com.garlafen.ondemand.riderapp.interactor.usecase.invoices

import com.garlafen.ondemand.core.domain.SuspendingUseCase
import com.garlafen.ondemand.core.framework.network.UseCaseResult
import com.garlafen.ondemand.riderapp.framework.network.model.invoices.Invoice

interface FetchInvoiceListUseCase :
    SuspendingUseCase<FetchInvoiceListUseCase.Input, UseCaseResult<List<Invoice>>> {

    /**
     * Both dates are plain Strings, so no format is checked at this level.
     */
    data class Input(
        val fromDate: String,
        val toDate: String,
        val statuses: List<String>
    )
}
