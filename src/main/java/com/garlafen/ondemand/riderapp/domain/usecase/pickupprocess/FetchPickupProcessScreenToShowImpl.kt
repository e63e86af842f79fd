/*
 * Maps an order's status to the pickup screen to show, wrapping the screen and the order's
 * reference number in a success result. The checks run in order, so an order matching more than
 * one check gets the first matching screen.
 */
package com.garlafen.ondemand.riderapp.domain.usecase.pickupprocess

import com.garlafen.ondemand.riderapp.framework.data.PickupProcessScreen
import com.garlafen.ondemand.riderapp.framework.data.oderdata.OrderData
import com.garlafen.ondemand.riderapp.framework.network.DisplayType
import com.garlafen.ondemand.riderapp.framework.network.ErrorData
import com.garlafen.ondemand.riderapp.framework.network.UseCaseResult
import com.garlafen.ondemand.riderapp.interactor.usecase.pickupprocess.FetchPickupProcessScreenToShow

class FetchPickupProcessScreenToShowImpl : FetchPickupProcessScreenToShow {
  override fun invoke(
    input: OrderData
  ): UseCaseResult<PickupProcessScreen> = getScreen(input)

  private fun getScreen(order: OrderData): UseCaseResult<PickupProcessScreen> = when {
    order.isAssignedForDelivery() -> {
      UseCaseResult.success(PickupProcessScreen.GoingForPickupScreen(order.referenceNumber))
    }
    order.isPickupStarted() -> {
      UseCaseResult.success(PickupProcessScreen.CompletePickupScreen(order.referenceNumber))
    }
    order.isPickupComplete() -> {
      UseCaseResult.success(PickupProcessScreen.ReachGateScreen(order.referenceNumber))
    }
    else -> {
      // Any status outside the three checked states becomes a failure, and its snackbar text
      // includes the raw status value.
      UseCaseResult.failure(
        ErrorData.GeneralError(
          true,
          displayType = DisplayType.SnackBar("Unknown order status: ${order.status}"),
        )
      )
    }
  }
}
