/*
 * Builds the request headers for network calls from three sources: user id, access token and
 * organisation id from the local store, app metadata from the native header use case, and the last
 * saved location. The map is rebuilt on every call, so it holds whatever those sources contain at
 * that moment.
 */
package com.garlafen.ondemand.riderapp.domain.usecase

import com.garlafen.ondemand.core.interactor.HeaderProviderUseCase
import com.garlafen.ondemand.core.interactor.LocalStore
import com.garlafen.ondemand.core.interactor.nativemodules.HeaderNativeUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.location.FetchSavedLocation

class HeaderProviderUseCaseImpl(
    private val localStore: LocalStore,
    private val headerNativeUseCase: HeaderNativeUseCase,
    private val fetchSavedLocation: FetchSavedLocation
) : HeaderProviderUseCase {
    /**
     * The input is ignored, and the result depends only on the injected sources.
     */
    override fun invoke(input: Any?): Map<String, Any?> {
        val headerNativeData = headerNativeUseCase.invoke()
        val locationData = fetchSavedLocation.invoke()
        val headerMap = hashMapOf<String, Any?>()

        headerMap["user-id"] = localStore.getValue("RIDER_ID", "")
        headerMap["access-token"] = localStore.getValue("ACCESS_TOKEN", "")
        headerMap["Content-Type"] = "application/json"
        // This is the key OrganizationLoginUseCaseImpl writes, so it stays empty until an
        // organisation login has succeeded.
        headerMap["organisation-id"] = localStore.getValue("USER_LOGIN_ORG_ID", "")
        headerMap["x-app-version"] = headerNativeData.appVersion
        headerMap["x-app-flavor"] = headerNativeData.appFlavour
        headerMap["x-app-type"] = headerNativeData.appType
        headerMap["Accept-Language"] = headerNativeData.appLanguage
        headerMap["x-app-package-name"] = headerNativeData.appPackageName
        headerMap["x-location-lat"] = locationData.lat
        headerMap["x-location-lng"] = locationData.lng
        headerMap["x-location-accuracy"] = locationData.accuracy

        // The access token is left out of the log
        println("test : " + (headerMap - "access-token").toString() + " :: " + headerNativeData.toString())
        return headerMap
    }
}
