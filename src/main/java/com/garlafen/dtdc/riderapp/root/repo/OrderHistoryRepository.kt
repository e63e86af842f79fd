/*
 * Serves past orders for one date, using the local order history table as a cache in front of the
 * network. getAllPastOrders builds a flow that runs on Dispatchers.IO and is wrapped by noRetry.
 * The flow emits a loading marker, then either the rows already stored for that date or the
 * network result, and finally a loading-complete marker. A successful network result is converted
 * to entities and upserted before it is emitted. The same date string is the database key and both
 * ends of the requested range.
 */
package com.garlafen.dtdc.riderapp.root.repo

import com.garlafen.dtdc.riderapp.db_helpers.AppDatabase
import com.garlafen.dtdc.riderapp.db_helpers.dbEntities.OrderHistoryDataItem
import com.garlafen.dtdc.riderapp.models.BaseResponse
import com.garlafen.dtdc.riderapp.models.OrderData
import com.garlafen.dtdc.riderapp.models.OrdersOfDate
import com.garlafen.dtdc.riderapp.network.NetworkResponse
import com.garlafen.dtdc.riderapp.network.NetworkService
import com.garlafen.dtdc.riderapp.network.emitLoading
import com.garlafen.dtdc.riderapp.network.emitLoadingComplete
import com.garlafen.dtdc.riderapp.network.getResponse
import com.garlafen.dtdc.riderapp.network.noRetry
import com.garlafen.dtdc.riderapp.utils.RiderUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class OrderHistoryRepository(
    private val appDatabase: AppDatabase,
    val networkInterface: NetworkService
) {

    suspend fun getAllPastOrders(date: String) = noRetry(flow {
        emitLoading(this)
        // The check is per date: once any row for the date exists, this method never refetches
        // that date from the network.
        if (!isOrderOfDateInDB(date)) {
            val networkData = getResponse(this) {
                networkInterface.getAllPastOrder(
                    formattedDateTo = date,
                    formattedDateFrom = date
                )
            }
            when (networkData) {
                is NetworkResponse.SUCCESS -> {
                    // A null data or order_data makes the conversion below return an empty list
                    // rather than fail.
                    val baseResponse = (networkData.result as BaseResponse<OrderData>).data
                    val results = insertAllConsignment(baseResponse?.order_data)
                    // Emits the stored entities rather than the raw response, so both branches
                    // emit the same list type.
                    emit(NetworkResponse.SUCCESS(results))
                }
                else -> {
                    // Non-success responses pass through unchanged, and nothing is written to the
                    // database.
                    emit(networkData)
                }
            }
        } else {
            emit(NetworkResponse.SUCCESS(getOrdersOfDateFromDb(date)))
        }
        emitLoadingComplete(this)
    }.flowOn(Dispatchers.IO))

    private suspend fun getOrdersOfDateFromDb(date:String): List<OrderHistoryDataItem> {
        return appDatabase.OrderHistoryDao().getOrderHistoryForGivenDate(date)
    }

    //Insert or update new order data in the database
    private suspend fun insertAllConsignment(orderDataArrayList: ArrayList<OrdersOfDate>?): List<OrderHistoryDataItem> {
        val orderHistoryDataItemEntityList = convertToDbObject(orderDataArrayList)
        appDatabase.OrderHistoryDao().upsertOrderHistoryDataItem(orderHistoryDataItemEntityList)
        return orderHistoryDataItemEntityList
    }

    /**
     * Flattens every date group into one entity per consignment, with the group's date and today's
     * date in dd-MM-yyyy. For example, two groups of three and two consignments give five
     * entities. A null reference_number, group date or formatted timestamp throws
     * NullPointerException inside the flow.
     */
    private fun convertToDbObject(orderDataArrayList: ArrayList<OrdersOfDate>?): List<OrderHistoryDataItem> {
        val orderHistoryDataItemEntityList: MutableList<OrderHistoryDataItem> = ArrayList()
        orderDataArrayList?.forEach {
            it.data.forEach { consignment ->
                orderHistoryDataItemEntityList.add(
                    OrderHistoryDataItem(
                        consignment.reference_number!!,
                        it.date!!,
                        consignment,
                        RiderUtils.convertDate(RiderUtils.getCurrentTimestamp(), "dd-MM-yyyy")!!
                    )
                )
            }
        }
        return orderHistoryDataItemEntityList
    }

    /**
     * This existence test is the only thing that decides between the database and the network
     * path.
     */
    private suspend fun isOrderOfDateInDB(date: String): Boolean {
        return appDatabase.OrderHistoryDao().doesRowExist(date)
    }
}
