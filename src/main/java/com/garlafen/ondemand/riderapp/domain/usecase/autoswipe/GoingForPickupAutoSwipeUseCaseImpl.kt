/*
 * Runs when the current order list changes and records the rider's saved location as the start
 * point for a going-for-pickup auto swipe, which CheckGoingForPickupAutoSwipeImpl later measures
 * against. It returns true only when it reaches the store step; a null list, disabled config or a
 * first order not going for pickup give false.
 */
package com.garlafen.ondemand.riderapp.domain.usecase.autoswipe

import com.garlafen.ondemand.core.interactor.LocalStore
import com.garlafen.ondemand.riderapp.framework.network.model.login.CurrentOrder
import com.garlafen.ondemand.riderapp.interactor.usecase.autoswipe.GoingForPickupAutoSwipeUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.eventhandler.GetGeoConfigUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.location.FetchSavedLocation
import com.garlafen.ondemand.riderapp.models.EligibleGoingForPickupAutoSwipeModel

class GoingForPickupAutoSwipeUseCaseImpl(
    private val localStore: LocalStore,
    private val getGeoConfigUseCase: GetGeoConfigUseCase,
    private val fetchSavedLocation: FetchSavedLocation
) : GoingForPickupAutoSwipeUseCase,
    GoingForPickupAutoSwipeHelper(localStore, getGeoConfigUseCase) {

    override suspend fun invoke(input: List<CurrentOrder>?): Boolean {
        input?.let {
            return onDataUpdate(input)
        } ?: return false
    }

    private suspend fun onDataUpdate(input: List<CurrentOrder>) : Boolean {
        val autoSwipeConfig = getAutoSwipeConfig("going_for_pickup")
        if(autoSwipeConfig.auto_swipe.not()) return false

        val eligibleGoingForPickupAutoSwipeModel = getEligibleGoingForPickupAutoSwipeModel()
        // While the stored model's order is still listed, its start point is kept instead of being
        // moved to the current location.
        if(eligibleGoingForPickupAutoSwipeModel != null){
            val itemWithRefNumberExists = input.any { it.reference_number == eligibleGoingForPickupAutoSwipeModel.referenceNumber }
            if(itemWithRefNumberExists) return false
        }

        val order = input.firstOrNull()
        if(order?.isOrderGoingForPickup() != true) return false
        val currentLocation = fetchSavedLocation.invoke()
        // If the saved location counts as empty, the helper skips the write, yet true is still
        // returned.
        setEligibleGoingForPickupAutoSwipeModel(EligibleGoingForPickupAutoSwipeModel(order.reference_number, currentLocation.lat, currentLocation.lng))
        return true
    }

}
