/*
 * Exposes invoice operations to the domain layer by forwarding each request unchanged to the
 * shared NetworkClient and returning its BaseResponse as received. The class keeps no state of its
 * own, so the three calls may be made in any order. No try/catch wraps the client calls, so any
 * exception the client raises reaches the caller directly.
 */
package com.garlafen.ondemand.riderapp.domain.repository

import com.garlafen.ondemand.core.framework.network.BaseResponse
import com.garlafen.ondemand.core.framework.network.SuccessResponse
import com.garlafen.ondemand.riderapp.framework.network.model.invoices.InvoiceListRequest
import com.garlafen.ondemand.riderapp.framework.network.model.invoices.InvoiceListResponse
import com.garlafen.ondemand.riderapp.framework.network.model.invoices.InvoicePdfResponse
import com.garlafen.ondemand.riderapp.framework.network.model.invoices.InvoiceRequest
import com.garlafen.ondemand.riderapp.interactor.NetworkClient
import com.garlafen.ondemand.riderapp.interactor.repository.InvoicesRepository

class InvoicesRepositoryImpl(
    private val client: NetworkClient
) : InvoicesRepository {

    override suspend fun getInvoiceList(invoiceListRequest: InvoiceListRequest): BaseResponse<InvoiceListResponse> {

        return client.getInvoiceList(invoiceListRequest)
    }

    override suspend fun getInvoicePDF(invoiceRequest: InvoiceRequest): BaseResponse<InvoicePdfResponse> {

        return client.getInvoicePDF(invoiceRequest);
    }

    override suspend fun sendApprovalRequest(invoiceRequest: InvoiceRequest): BaseResponse<SuccessResponse> {
        return client.sendApprovalRequest(invoiceRequest);

    }

}
