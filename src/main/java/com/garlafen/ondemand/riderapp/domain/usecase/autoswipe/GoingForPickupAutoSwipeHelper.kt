/*
 * Shared base for both going-for-pickup auto-swipe use cases: it loads the geo config for an order
 * status and keeps the eligible model as JSON in LocalStore under one key. Clearing writes an
 * empty string, which reading treats as no model, so a cleared key and an unset key look the same.
 */
package com.garlafen.ondemand.riderapp.domain.usecase.autoswipe

import com.garlafen.ondemand.core.interactor.LocalStore
import com.garlafen.ondemand.riderapp.framework.network.model.login.GeoConfigModel
import com.garlafen.ondemand.riderapp.interactor.usecase.eventhandler.GetGeoConfigUseCase
import com.garlafen.ondemand.riderapp.models.EligibleGoingForPickupAutoSwipeModel
import kotlinx.serialization.json.Json

open class GoingForPickupAutoSwipeHelper(
    private val localStore: LocalStore,
    private val getGeoConfigUseCase: GetGeoConfigUseCase,
) {
    protected suspend fun getAutoSwipeConfig(orderStatus: String): GeoConfigModel {
        val geoConfigUseCaseInput = GetGeoConfigUseCase.Input(orderStatus)
        return getGeoConfigUseCase.invoke(geoConfigUseCaseInput).geoConfigModel
    }

    /**
     * Null clears the key; a model whose hasEmptyLocation() is true is not written, so any earlier
     * stored model stays. Encoding or store errors are printed and dropped.
     */
    protected fun setEligibleGoingForPickupAutoSwipeModel(eligibleGoingForPickupAutoSwipeModel: EligibleGoingForPickupAutoSwipeModel?){
        try {
            if(eligibleGoingForPickupAutoSwipeModel == null){
                localStore.putValue("SHRED_PREF_ELIGIBLE_GOING_FOR_PICKUP_AUTO_SWIPE_MODEL", "")
                return
            } else if(eligibleGoingForPickupAutoSwipeModel.hasEmptyLocation()){
                return
            }
            val string = Json.encodeToString(EligibleGoingForPickupAutoSwipeModel.serializer(), eligibleGoingForPickupAutoSwipeModel)
            localStore.putValue("SHRED_PREF_ELIGIBLE_GOING_FOR_PICKUP_AUTO_SWIPE_MODEL", string)
        }catch (e: Exception){
            e.printStackTrace()
        }
    }

    protected fun getEligibleGoingForPickupAutoSwipeModel() : EligibleGoingForPickupAutoSwipeModel? {
        return try {
            val value = localStore.getValue("SHRED_PREF_ELIGIBLE_GOING_FOR_PICKUP_AUTO_SWIPE_MODEL", "")
            if(value.isBlank()) return null
            Json.decodeFromString(EligibleGoingForPickupAutoSwipeModel.serializer(), value)
        }catch (e: Exception){
            // Text that fails to decode also counts as no model.
            null
        }
    }
}
