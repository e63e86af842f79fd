/*
 * Fronts the cash-on-delivery settlement calls: listing settlement tasks, submitting settlements
 * and creating a QR code. Each method hands its request body to NetworkClient and returns the
 * BaseResponse unchanged, so this class holds no state and does no error handling.
 */
package com.garlafen.ondemand.riderapp.domain.repository

import com.garlafen.ondemand.riderapp.framework.data.codsettlement.CashSettlementListRequest
import com.garlafen.ondemand.riderapp.framework.data.codsettlement.CashSettlementRequest
import com.garlafen.ondemand.riderapp.framework.data.codsettlement.SettlementData
import com.garlafen.ondemand.riderapp.framework.network.model.BaseResponse
import com.garlafen.ondemand.riderapp.framework.network.model.codsettlement.CreateQrCodeRequestBody
import com.garlafen.ondemand.riderapp.framework.network.model.codsettlement.CreateQrCodeResponse
import com.garlafen.ondemand.riderapp.interactor.NetworkClient
import com.garlafen.ondemand.riderapp.interactor.repository.CODSettlementRepository

class CODSettlementRepositoryImpl(
    private val networkClient: NetworkClient,
) : CODSettlementRepository {

    /**
     * The list request goes out unchanged; any filtering it describes is applied by the client
     * call, not here.
     */
    override suspend fun fetchCodTasks(body: CashSettlementListRequest): BaseResponse<SettlementData> {
        return networkClient.fetchCodTasks(body)
    }

    /**
     * Several settlement requests travel together in one call. The Boolean in the response is
     * passed back without being read.
     */
    override suspend fun postCashSettlementRequest(body: List<CashSettlementRequest>): BaseResponse<Boolean> {
        return networkClient.postCashSettlementRequest(body)
    }

    /**
     * The QR code request body is forwarded as is, and the CreateQrCodeResponse comes back inside
     * BaseResponse.
     */
    override suspend fun createQrCode(body: CreateQrCodeRequestBody): BaseResponse<CreateQrCodeResponse> {
        return networkClient.createQrCode(body)
    }
}
