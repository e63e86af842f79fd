/*
 * Declares suspending calls for COD settlement: listing settlement tasks, submitting settlement
 * requests and creating a QR code, with every result wrapped in BaseResponse.
 */
package com.garlafen.ondemand.riderapp.interactor.repository

import com.garlafen.ondemand.riderapp.framework.data.codsettlement.CashSettlementListRequest
import com.garlafen.ondemand.riderapp.framework.data.codsettlement.CashSettlementRequest
import com.garlafen.ondemand.riderapp.framework.data.codsettlement.SettlementData
import com.garlafen.ondemand.riderapp.framework.network.model.BaseResponse
import com.garlafen.ondemand.riderapp.framework.network.model.codsettlement.CreateQrCodeRequestBody
import com.garlafen.ondemand.riderapp.framework.network.model.codsettlement.CreateQrCodeResponse

interface CODSettlementRepository {

    /**
     * The request body carries the listing criteria, and the matching tasks come back as
     * SettlementData.
     */
    suspend fun fetchCodTasks(body : CashSettlementListRequest) : BaseResponse<SettlementData>
    /**
     * Takes a whole list, so several settlement requests go in one call and get back one Boolean
     * result.
     */
    suspend fun postCashSettlementRequest(body: List<CashSettlementRequest>) :  BaseResponse<Boolean>

    suspend fun createQrCode(body: CreateQrCodeRequestBody) : BaseResponse<CreateQrCodeResponse>

}
