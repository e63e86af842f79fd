/*
 * Resolves a reference number into an order-detail checked-in status. It fetches the order, asks
 * the screen use case which detail screen fits the order's status and the requested detail, and
 * wraps a non-null screen together with the reference number. An empty reference number and a null
 * screen both yield an Output holding null.
 */
package com.garlafen.ondemand.riderapp.domain.usecase.orderdetail

import com.garlafen.ondemand.riderapp.framework.data.CheckedInStatus
import com.garlafen.ondemand.riderapp.interactor.usecase.orderdetail.FindOrderDetailUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.statemanagement.FetchOrderDetailUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.statemanagement.OrderDetailScreenUseCase

class FindOrderDetailUseCaseImpl(
    private val fetchOrderDetailUseCase: FetchOrderDetailUseCase,
    private val orderDetailScreenUseCase: OrderDetailScreenUseCase
) : FindOrderDetailUseCase {
    override suspend operator fun invoke(input: FindOrderDetailUseCase.Input): FindOrderDetailUseCase.Output {
        println("\n\ninput.referenceNumber: ${input.referenceNumber} details: ${input.requestOrderDetail}")
        // An empty reference number returns before any fetch, so neither dependent use case runs.
        if (input.referenceNumber.isEmpty()) return FindOrderDetailUseCase.Output(null)
        val order = fetchOrderDetailUseCase(input.referenceNumber)
        val orderDetailScreen = orderDetailScreenUseCase(
            OrderDetailScreenUseCase.Input(
                input.referenceNumber,
                order.orderStatus!!,
                input.requestOrderDetail
            )
        )
        return if (orderDetailScreen != null) {
            val checkedInStatus = CheckedInStatus.OrderDetail(
                orderDetailStatus = orderDetailScreen,
                referenceNumber = input.referenceNumber
            )
            FindOrderDetailUseCase.Output(checkedInStatus)
        } else {
            FindOrderDetailUseCase.Output(null)
        }
    }
}
