/*
 * Fires an auto swipe once the rider has moved a configured distance from where an order was first
 * seen going for pickup. With no stored model, it reads the first current order from the database
 * and, if that order is going for pickup, stores its reference number with the current coordinates
 * through the helper. On later calls it measures from that stored point to the new location.
 * Nothing happens while the going_for_pickup config has auto_swipe off.
 */
package com.garlafen.ondemand.riderapp.domain.usecase.autoswipe

import com.garlafen.ondemand.core.interactor.LocalStore
import com.garlafen.ondemand.riderapp.cache.Database
import com.garlafen.ondemand.riderapp.cache.dao.mapListOrderToCurrentOrder
import com.garlafen.ondemand.riderapp.interactor.usecase.autoswipe.CheckGoingForPickupAutoSwipe
import com.garlafen.ondemand.riderapp.interactor.usecase.eventhandler.GetGeoConfigUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.location.CalculateDistanceBetweenLocationUseCase
import com.garlafen.ondemand.riderapp.models.EligibleGoingForPickupAutoSwipeModel

class CheckGoingForPickupAutoSwipeImpl(
    localStore: LocalStore,
    getGeoConfigUseCase: GetGeoConfigUseCase,
    private val database: Database,
    private val calculateDistanceBetweenLocationUseCase: CalculateDistanceBetweenLocationUseCase
) : CheckGoingForPickupAutoSwipe,
    GoingForPickupAutoSwipeHelper(localStore, getGeoConfigUseCase) {

    /**
     * Always returns true; the result reaches the caller only through input.autoSwipe.
     */
    override suspend fun invoke(input: CheckGoingForPickupAutoSwipe.Input) : Boolean{
        checkForAutoSwipe(input)
        return true
    }

    private suspend fun checkForAutoSwipe(input: CheckGoingForPickupAutoSwipe.Input) {
        val autoSwipeConfig = getAutoSwipeConfig("going_for_pickup")
        if(autoSwipeConfig.auto_swipe.not()) return

        val eligibleGoingForPickupAutoSwipeModel = getEligibleGoingForPickupAutoSwipeModel()
        if(eligibleGoingForPickupAutoSwipeModel == null) {
            val orders = database.currentOrdersDao.getCurrentOrders()
            val ordersList = orders.mapListOrderToCurrentOrder()

            val order = ordersList.firstOrNull()
            if(order?.isOrderGoingForPickup() != true) return

            // Remember where the rider was when the order went to pickup
            setEligibleGoingForPickupAutoSwipeModel(EligibleGoingForPickupAutoSwipeModel(order.reference_number, input.location.lat, input.location.lng))

        } else {
            val distanceModel = calculateDistanceBetweenLocationUseCase.invoke(CalculateDistanceBetweenLocationUseCase.Input(eligibleGoingForPickupAutoSwipeModel.lat, eligibleGoingForPickupAutoSwipeModel.lng, input.location.lat, input.location.lng))
            // A null auto_swipe_distance becomes 0, so any distance passes; with 200 configured, a
            // distance of 150 returns and keeps waiting while 250 goes on.
            if(!(distanceModel.distance >= (autoSwipeConfig.auto_swipe_distance ?: 0L))) return
            // Cleared before the callback so each stored model fires once; the next call starts
            // over from the database.
            setEligibleGoingForPickupAutoSwipeModel(null)
            input.autoSwipe.invoke(eligibleGoingForPickupAutoSwipeModel.referenceNumber)
        }
    }
}
