/*
 * Fetches upcoming orders for one hub by delegating to NetworkClient, returning the wrapped
 * UpcomingOrdersModel unchanged.
 */
package com.garlafen.ondemand.riderapp.domain.repository

import com.garlafen.ondemand.riderapp.framework.network.model.BaseResponse
import com.garlafen.ondemand.riderapp.framework.network.model.order.UpcomingOrdersModel
import com.garlafen.ondemand.riderapp.interactor.NetworkClient
import com.garlafen.ondemand.riderapp.interactor.repository.FetchUpcomingOrdersRepository

class FetchUpcomingOrdersRepositoryImpl(
    private val networkClient: NetworkClient,
) : FetchUpcomingOrdersRepository {
    override suspend fun fetchUpcomingOrders(hubCode: String): BaseResponse<UpcomingOrdersModel> {
        // Orders are keyed by hub code here, not by the worker id that the other rider calls take.
        return networkClient.fetchUpcomingOrders(hubCode)
    }
}
