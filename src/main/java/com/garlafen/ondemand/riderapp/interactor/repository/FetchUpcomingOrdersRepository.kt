/*
 * Declares one suspending fetch of upcoming orders, scoped by hub code, with the result wrapped in
 * BaseResponse.
 */
package com.garlafen.ondemand.riderapp.interactor.repository

import com.garlafen.ondemand.riderapp.framework.network.model.BaseResponse
import com.garlafen.ondemand.riderapp.framework.network.model.order.UpcomingOrdersModel

interface FetchUpcomingOrdersRepository {
    suspend fun fetchUpcomingOrders(
        hubCode: String
    ): BaseResponse<UpcomingOrdersModel>
}
