/*
 * Returns the order history for the day that contains a millisecond timestamp. Past days come from
 * the local orderHistory table when rows exist there; otherwise they are fetched from
 * HistoryRepository. Fetched past days are inserted and then read back from the database. Today's
 * data is mapped directly and never stored, so it is fetched again on every call. Errors become
 * failure results.
 */
package com.garlafen.ondemand.riderapp.domain.usecase.orderhistory

import com.garlafen.ondemand.core.framework.datetime.DateTime
import com.garlafen.ondemand.riderapp.cache.Database
import com.garlafen.ondemand.riderapp.domain.mapper.mapToOrderHistoryList
import com.garlafen.ondemand.riderapp.framework.data.orderhistory.OrderHistoryData
import com.garlafen.ondemand.riderapp.framework.network.DisplayType
import com.garlafen.ondemand.riderapp.framework.network.ErrorData
import com.garlafen.ondemand.riderapp.framework.network.extractError
import com.garlafen.ondemand.riderapp.framework.network.UseCaseResult
import com.garlafen.ondemand.riderapp.framework.network.model.BaseResponse
import com.garlafen.ondemand.riderapp.interactor.repository.HistoryRepository
import com.garlafen.ondemand.riderapp.interactor.usecase.orderhistory.FetchOrderByDateUseCase
import com.garlafen.ondemand.riderapp.shared.cache.OrderHistory

class FetchOrderByDateUseCaseImpl(
    private val repo: HistoryRepository,
    private val database: Database
) : FetchOrderByDateUseCase {

    override suspend fun invoke(input: Long): UseCaseResult<List<OrderHistory>> {
        return getOrderHistoryData(input)
    }

    private suspend fun getOrderHistoryData(mills: Long): UseCaseResult<List<OrderHistory>> {
        val isToday = DateTime.isToday(mills)
        // The dd-MM-yyyy string is both the database key and the from/to range of the remote
        // request, so only one day is requested.
        val date = DateTime.format(mills, "dd-MM-yyyy")
        val storedOrderList = database.orderHistoryDao.getOrderByDate(date.toString())
        // Today is always fetched remotely even when rows exist, and a past day with no stored
        // rows also goes to the network.
        if (!isToday && storedOrderList.isNotEmpty())
            return UseCaseResult.success(storedOrderList)

        val result: UseCaseResult<BaseResponse<OrderHistoryData>> = try {
            val history = repo.getOrderHistory(date, date) as BaseResponse<OrderHistoryData>
            println("result got $history")
            UseCaseResult.success(history)
        } catch (e: Exception) {
            e.extractError()
        }

        if (result.isSuccess) {
            val ordersOfDateList =
                result.getOrNull()?.data?.order_data?.filterNotNull() // filter out null orders
            // Only the first non-null entry of order_data is used, and any later entries are
            // ignored.
            val ordersOfDate = ordersOfDateList?.firstOrNull()
            if (ordersOfDate != null) {
                val orderHistoryList: List<OrderHistory>
                if (!isToday) {
                    database.orderHistoryDao.insertOrderHistory(ordersOfDate)
                    orderHistoryList = database.orderHistoryDao.getOrderByDate(date)
                } else {
                    orderHistoryList = ordersOfDate.mapToOrderHistoryList()
                }
                if (orderHistoryList.isNotEmpty()) {
                    return UseCaseResult.success(orderHistoryList)
                }
            }
            // Reached when the response has no order entry or the mapped or stored list is empty.
            return UseCaseResult.failure(ErrorData.GeneralError(true, DisplayType.SnackBar("No orders found for the given date!")))
        }
        return UseCaseResult.failure(result.errorData!!)
    }
}
