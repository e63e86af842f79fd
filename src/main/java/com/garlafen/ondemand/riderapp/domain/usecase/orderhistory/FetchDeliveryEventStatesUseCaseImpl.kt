/*
 * Reads a JSON array of DeliveryStateData that is stored as a string in the local store, and
 * decodes it with kotlinx.serialization.
 */
package com.garlafen.ondemand.riderapp.domain.usecase.orderhistory

import com.garlafen.ondemand.core.interactor.LocalStore
import com.garlafen.ondemand.riderapp.framework.data.orderhistory.DeliveryStateData
import com.garlafen.ondemand.riderapp.framework.network.UseCaseResult
import com.garlafen.ondemand.riderapp.interactor.usecase.orderhistory.FetchDeliveryEventStatesUseCase
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

class FetchDeliveryEventStatesUseCaseImpl(val localStore: LocalStore) : FetchDeliveryEventStatesUseCase {
    override fun invoke(): UseCaseResult<ArrayList<DeliveryStateData>> = try {
        val json = localStore.getValue("pref_delivery_state_icons", "")
        val list = Json.decodeFromString<ArrayList<DeliveryStateData>>(json)
        UseCaseResult.success(list)
    } catch (e: Exception) {
        UseCaseResult.success(arrayListOf())
    }
}
