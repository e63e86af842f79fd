package com.garlafen.ondemand.riderapp.domain.usecase.eventhandler

import com.garlafen.ondemand.core.interactor.LocalStore
import com.garlafen.ondemand.riderapp.framework.network.model.login.GeoConfigModel
import com.garlafen.ondemand.riderapp.interactor.usecase.eventhandler.GetGeoConfigUseCase
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

class GetGeoConfigUseCaseImpl(private val localStore: LocalStore): GetGeoConfigUseCase {
    override suspend fun invoke(input: GetGeoConfigUseCase.Input) : GetGeoConfigUseCase.Output {
        // The stored value is a JSON object mapping event names to configs. When it is empty or
        // unset, the default config is returned.
        val geoConfig = localStore.getValue("SHARED_PREF_GEO_CONFIG", "")
        if(geoConfig.isEmpty()) {
            return GetGeoConfigUseCase.Output(getDefaultGeoModel())
        }
        val json = Json
        // Malformed JSON throws here instead of falling back to the default.
        val geoConfigs =
            json.decodeFromString<HashMap<String, GeoConfigModel>>(geoConfig)

        println("alex: geo-config ${input.eventName} ${geoConfigs[input.eventName]}")
        // An event with no entry of its own also gets the default.
        val selectedGeoConfig = geoConfigs[input.eventName] ?: getDefaultGeoModel()
        return GetGeoConfigUseCase.Output(selectedGeoConfig)
    }

    /**
     * Default: enabled false, no late-order exclusion, zero time buffer and accuracy factor, no
     * Kalman filter.
     */
    private fun getDefaultGeoModel () : GeoConfigModel {
        return  GeoConfigModel(enabled = false, excludeGeofenceProcessingForLateOrder = false, timeBuffer = 0L, withKalmanFilter = false, accuracyFactor = 0L)
    }
}
