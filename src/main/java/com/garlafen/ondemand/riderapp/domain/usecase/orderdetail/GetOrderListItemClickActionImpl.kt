/*
 * Decides what tapping an order-list item does. It returns either a success carrying the action or
 * a failure carrying a snackbar message. When the pickup flow setting is on, the action starts as
 * Open, and the order's task type and pickup state may replace it with a snackbar. When the
 * setting is off, every tap toggles.
 */
package com.garlafen.ondemand.riderapp.domain.usecase.orderdetail

import com.garlafen.ondemand.riderapp.domain.const_.OrderListItemClickAction
import com.garlafen.ondemand.riderapp.framework.data.oderdata.OrderData
import com.garlafen.ondemand.riderapp.framework.network.DisplayType
import com.garlafen.ondemand.riderapp.framework.network.ErrorData
import com.garlafen.ondemand.riderapp.framework.network.UseCaseResult
import com.garlafen.ondemand.riderapp.interactor.usecase.appsettings.IsPudoFlowEnabledUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.orderdetail.GetOrderListItemClickAction

class GetOrderListItemClickActionImpl(
    private val checkIsPickupFlow: IsPudoFlowEnabledUseCase
) : GetOrderListItemClickAction {
    override operator fun invoke(input: OrderData): UseCaseResult<OrderListItemClickAction> {
        return getAction(order = input)
    }

    private fun getAction(order: OrderData): UseCaseResult<OrderListItemClickAction> {
        println("GetOrderListItemClickAction: ${order.status}")

        var action: UseCaseResult<OrderListItemClickAction>

        if (checkIsPickupFlow.invoke()) {
            action = UseCaseResult.success(OrderListItemClickAction.Open)
            // RTO tasks bypass both checks and keep Open whatever their pickup state.
            if (order.isRTOTask().not()) {
                // Of the four non-RTO cases, two are blocked: a pickup task whose pickup is
                // already complete, and any other task before pickup completes. The remaining two
                // cases keep Open.
                if (order.isPickupComplete()) {
                    if (order.isPickupTask()) {
                        action = snack(message = "Order has already been picked Up")
                    }
                } else {
                    if (order.isPickupTask().not()) {
                        action =
                            snack(message = "You can opt for the option after you have completed pickup")
                    }
                }
            }
        } else {
            action = UseCaseResult.success(OrderListItemClickAction.Toggle)
        }
        return action
    }

    /**
     * Wraps the message in a GeneralError displayed as a SnackBar, so the caller receives a failed
     * result instead of an action.
     */
    private fun snack(message: String): UseCaseResult<OrderListItemClickAction> {
        return UseCaseResult.failure(
            error = ErrorData.GeneralError(
                displayType = DisplayType.SnackBar(
                    message
                )
            )
        )
    }


}
