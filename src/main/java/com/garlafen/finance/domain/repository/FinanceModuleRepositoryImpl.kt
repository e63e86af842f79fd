/*
 * Forwards finance-screen and rider-payout requests to the network client and returns its
 * BaseResponse unchanged; nothing is cached, mapped or caught here, so client exceptions reach the
 * caller.
 */
package com.garlafen.finance.domain.repository

import com.garlafen.finance.interactors.repository.FinanceModuleRepository
import com.garlafen.finance.models.network.FinanceResponse
import com.garlafen.finance.models.network.PayoutData
import com.garlafen.ondemand.riderapp.framework.network.model.BaseResponse
import com.garlafen.ondemand.riderapp.interactor.NetworkClient

class FinanceModuleRepositoryImpl(
    private val client: NetworkClient,
) : FinanceModuleRepository {
    override suspend fun getFinanceScreenData(date: String): BaseResponse<FinanceResponse> {
        return client.getFinanceScreenData(date)
    }

    override suspend fun getRiderPayout(
        month: String,
        year: String,
        week: String,
        day: String,
        referenceNumber: String,
    ): BaseResponse<PayoutData> {
        // All five arguments are strings passed by position, so a swapped order would still
        // compile.
        return client.getRiderPayout(month, year, week, day, referenceNumber)
    }
}
