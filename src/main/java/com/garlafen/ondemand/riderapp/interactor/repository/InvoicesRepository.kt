/*
 * Declares suspending invoice calls: listing invoices, fetching one invoice's PDF data and sending
 * an approval request. Unlike the other repositories here, it uses BaseResponse from the core
 * network package.
 */
package com.garlafen.ondemand.riderapp.interactor.repository

import com.garlafen.ondemand.core.framework.network.BaseResponse
import com.garlafen.ondemand.core.framework.network.SuccessResponse
import com.garlafen.ondemand.riderapp.framework.network.model.invoices.InvoiceListRequest
import com.garlafen.ondemand.riderapp.framework.network.model.invoices.InvoiceListResponse
import com.garlafen.ondemand.riderapp.framework.network.model.invoices.InvoicePdfResponse
import com.garlafen.ondemand.riderapp.framework.network.model.invoices.InvoiceRequest

interface InvoicesRepository {
    suspend fun getInvoiceList(invoiceListRequest: InvoiceListRequest): BaseResponse<InvoiceListResponse>
    suspend fun getInvoicePDF(invoiceRequest: InvoiceRequest): BaseResponse<InvoicePdfResponse>
    /**
     * Takes the same InvoiceRequest as getInvoicePDF, so one request object can serve both calls.
     */
    suspend fun sendApprovalRequest(invoiceRequest: InvoiceRequest): BaseResponse<SuccessResponse>
}
