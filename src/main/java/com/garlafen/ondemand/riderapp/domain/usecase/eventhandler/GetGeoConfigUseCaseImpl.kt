/*
 * Looks up the geo-check settings for a named event in a JSON map stored in LocalStore under
 * SHARED_PREF_GEO_CONFIG. It falls back to a default GeoConfigModel when nothing is stored or when
 * the map has no entry for the event.
 */
package com.garlafen.ondemand.riderapp.domain.usecase.eventhandler

import com.garlafen.ondemand.core.interactor.LocalStore
import com.garlafen.ondemand.riderapp.framework.network.model.login.GeoConfigModel
import com.garlafen.ondemand.riderapp.interactor.usecase.eventhandler.GetGeoConfigUseCase
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

class GetGeoConfigUseCaseImpl(private val localStore: LocalStore): GetGeoConfigUseCase {
    override suspend fun invoke(input: GetGeoConfigUseCase.Input) : GetGeoConfigUseCase.Output {
        val geoConfig = localStore.getValue("SHARED_PREF_GEO_CONFIG", "")
        // An empty string, which is also the lookup default, means no config was saved, so parsing
        // is skipped.
        if(geoConfig.isEmpty()) {
            return GetGeoConfigUseCase.Output(getDefaultGeoModel())
        }
        val json = Json
        // Malformed JSON makes decodeFromString throw, and that exception is not caught here.
        val geoConfigs =
            json.decodeFromString<HashMap<String, GeoConfigModel>>(geoConfig)

        println("alex: geo-config ${input.eventName} ${geoConfigs[input.eventName]}")
        // For example, if the stored map holds keys A and B, a request for event C gets the
        // default model.
        val selectedGeoConfig = geoConfigs[input.eventName] ?: getDefaultGeoModel()
        return GetGeoConfigUseCase.Output(selectedGeoConfig)
    }

    /**
     * Default: every check off (no warning, no geofence, no auto swipe).
     */
    private fun getDefaultGeoModel () : GeoConfigModel {
        return  GeoConfigModel()
    }
}
