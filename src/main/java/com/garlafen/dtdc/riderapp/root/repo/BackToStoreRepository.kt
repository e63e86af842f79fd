/*
 * Combines a network call and a local query for orders: getOrders wraps the upcoming-orders
 * request for a hub code in withDefaultFlow, while getCurrentOrderByStatus reads stored current
 * orders with the statuses delivered and attempted, without any network call.
 */
package com.garlafen.dtdc.riderapp.root.repo

import com.garlafen.dtdc.riderapp.db_helpers.AppDatabase
import com.garlafen.dtdc.riderapp.db_helpers.dbEntities.CurrentOrderDataItem
import com.garlafen.dtdc.riderapp.network.NetworkService
import com.garlafen.dtdc.riderapp.network.withDefaultFlow

class BackToStoreRepository(
    private val networkService: NetworkService,
    private val appDatabase: AppDatabase
) : OrderRepository(networkService, appDatabase) {

    suspend fun getOrders(hubCode: String) = withDefaultFlow {
        networkService.getUpcomingOrders(hubCode)
    }

    suspend fun getCurrentOrderByStatus():  List<CurrentOrderDataItem> = appDatabase.currentOrderDAO()
        .getCurrentOrdersByStatus(arrayOf("delivered", "attempted"))

}
