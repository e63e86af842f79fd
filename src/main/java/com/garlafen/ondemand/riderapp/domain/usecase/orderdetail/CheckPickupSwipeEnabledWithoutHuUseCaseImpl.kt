/*
 * Decides whether the pickup swipe should be enabled, always returning success with a Boolean
 * except in one failure case. The checks run in a fixed order and the first match wins. If the
 * pickup-without-order-details setting is on, the answer is true. In the PUDO flow a reference
 * number is required, and one order's detail is fetched to see whether it has huDetails. If the
 * picking flow is disabled, the answer is true. Otherwise all orders are fetched, and the swipe is
 * enabled if any of them has huDetails.
 */
package com.garlafen.ondemand.riderapp.domain.usecase.orderdetail

import com.garlafen.ondemand.riderapp.framework.data.oderdata.OrderData
import com.garlafen.ondemand.riderapp.framework.network.DisplayType
import com.garlafen.ondemand.riderapp.framework.network.ErrorData
import com.garlafen.ondemand.riderapp.framework.network.UseCaseResult
import com.garlafen.ondemand.riderapp.framework.network.model.login.HUDetail
import com.garlafen.ondemand.riderapp.interactor.usecase.appsettings.IsPudoFlowEnabledUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.appsettings.pickupscan.IsPickingFlowEnabledUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.appsettings.pickupscan.IsPickupWithoutOrderDetailsAllowedUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.orderdetail.CheckPickupSwipeEnabledWithoutHuUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.orderdetail.OrderDetailFetchUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.orderdetail.OrdersFetchUseCase

class CheckPickupSwipeEnabledWithoutHuUseCaseImpl(
    private val isPickupWithoutHUAllowed: IsPickupWithoutOrderDetailsAllowedUseCase,
    private val getOrders: OrdersFetchUseCase,
    private val getOrderDetail: OrderDetailFetchUseCase,
    private val isPudoFlow: IsPudoFlowEnabledUseCase,
    private val isPickingFlowEnabledUseCase: IsPickingFlowEnabledUseCase
) : CheckPickupSwipeEnabledWithoutHuUseCase {


    override suspend fun invoke(input: CheckPickupSwipeEnabledWithoutHuUseCase.Input): UseCaseResult<Boolean> {

        val noHuNeeded = isPickupWithoutHUAllowed()
        print("noHuNeeded: $noHuNeeded")
        // This setting overrides both flow checks, so when it is on no order data is fetched.
        if (noHuNeeded) return UseCaseResult.success(true)

        if (isPudoFlow()) {
            // If the reference number is null, this returns a snackbar failure before
            // checkForPudoFlow runs. That method reads referenceNumber again with !! and depends
            // on this guard.
            input.referenceNumber ?: return UseCaseResult.failure(
                ErrorData.GeneralError(
                    false,
                    displayType = DisplayType.SnackBar("Reference number can't be null")
                )
            )
            return UseCaseResult.success(checkForPudoFlow(input))
        }

        // With picking disabled outside PUDO, the swipe is enabled whatever the orders contain.
        if (!isPickingFlowEnabledUseCase()) return UseCaseResult.success(true)

        return UseCaseResult.success(checkForDeliveryFlow())
    }

    private suspend fun checkForPudoFlow(input: CheckPickupSwipeEnabledWithoutHuUseCase.Input): Boolean {
        val huDetail = getOrderDetail(OrderDetailFetchUseCase.Input(input.referenceNumber!!))
        // A null huDetails and an empty huDetails both give false; only at least one entry gives
        // true.
        return !huDetail.huDetails.isNullOrEmpty()
    }

    private suspend fun checkForDeliveryFlow(): Boolean {
        val returningList = mutableListOf<HUDetail>()
        // Every order's huDetails is gathered, with null counted as empty. For example, orders
        // with null, [] and [h1] collect one entry, giving true. An empty order list gives false.
        getOrders().forEach { orderData ->
            orderData.huDetails.let {
                returningList.addAll(it ?: listOf())
            }
        }
        return returningList.isNotEmpty()
    }
}
