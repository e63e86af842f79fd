/*
 * Defines the suspending data source for the finance module: one call for a date's finance screen
 * data and one for a rider payout, both wrapped in BaseResponse.
 */
package com.garlafen.finance.interactors.repository

import com.garlafen.finance.models.network.FinanceResponse
import com.garlafen.finance.models.network.PayoutData
import com.garlafen.ondemand.riderapp.framework.network.model.BaseResponse

interface FinanceModuleRepository {

    suspend fun getFinanceScreenData(date: String): BaseResponse<FinanceResponse>

    /**
     * FetchRiderPayoutUseCaseImpl passes Input.day as date and may pass empty strings for week,
     * date and referenceNumber.
     */
    suspend fun getRiderPayout(
        month: String,
        year: String,
        week: String,
        date: String,
        referenceNumber: String
    ): BaseResponse<PayoutData>
}
