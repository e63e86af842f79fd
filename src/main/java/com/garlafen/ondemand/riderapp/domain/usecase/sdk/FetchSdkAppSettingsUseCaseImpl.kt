/*
 * Rebuilds SdkAppSettings from the keys FetchMasterDataUseCaseImpl writes to LocalStore. Defaults
 * are 20000 for the health check interval, false for coordinate updates and 6000 for the ping
 * interval.
 */
package com.garlafen.ondemand.riderapp.domain.usecase.sdk

import com.garlafen.ondemand.core.interactor.LocalStore
import com.garlafen.ondemand.riderapp.framework.data.sdk.SdkAppSettings
import com.garlafen.ondemand.riderapp.interactor.usecase.sdk.FetchSdkAppSettingsUseCase

class FetchSdkAppSettingsUseCaseImpl(
    private val localStore: LocalStore
): FetchSdkAppSettingsUseCase {
    override fun invoke() = fetchData()

    private fun fetchData() = SdkAppSettings(
        sdkHealthCheckAPIInterval = localStore.getValue("sdk_health_check_api_interval", 20000L),
        updateFirebaseCoordinates = localStore.getValue("update_firebase_coordinates", false),
        firebasePingInterval = localStore.getValue("firebase_ping_interval", 6000L)
    )
}
