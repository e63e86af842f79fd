/*
 * Builds a new header map on each call, mixing values read from LocalStore (rider id, access
 * token, organisation id, last location) with app details from HeaderNativeUseCase. The input
 * argument is ignored.
 */
package io.garlafen.mobileapp.domain.usecase.header

import com.garlafen.ondemand.core.interactor.HeaderProviderUseCase
import com.garlafen.ondemand.core.interactor.LocalStore
import com.garlafen.ondemand.core.interactor.nativemodules.HeaderNativeUseCase

/**
 * Gives the header which is required for every api call
 * you can add the required header here
 */
class HeaderProviderUseCaseImpl(
    private val localStore: LocalStore,
    private val headerNativeUseCase: HeaderNativeUseCase
) : HeaderProviderUseCase {

    override fun invoke(input: Any?): Map<String, Any?> {
        // The native header is fetched once per call, before any map entries are written.
        val nativeHeader = headerNativeUseCase()
        val map = HashMap<String, Any?>()
        map["user-id"] = localStore.getValue("RIDER_ID", "")
        map["access-token"] = localStore.getValue("ACCESS_TOKEN", "")
        map["Content-Type"] =  "application/json"
        map["organisation-id"] = localStore.getValue("USER_LOGIN_ORG_ID", "")
        map["x-app-version"] = nativeHeader.appVersion
        map["x-app-flavor"] = nativeHeader.appFlavour
        map["x-app-type"] = nativeHeader.appType
        map["Accept-Language"] = nativeHeader.appLanguage
        map["x-app-package-name"] = nativeHeader.appPackageName
        // The location keys pass a 0.0 default, while the id and token keys pass an empty-string
        // default.
        map["x-location-lat"] = localStore.getValue("lat", 0.0)
        map["x-location-lng"] = localStore.getValue("lng", 0.0)
        map["x-location-accuracy"] = localStore.getValue("accuracy", 0.0)
        return map
    }

}
