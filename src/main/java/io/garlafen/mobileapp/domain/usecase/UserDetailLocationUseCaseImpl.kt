/*
 * Assembles the location-tracking settings for the current user. It builds a database path from
 * the stored organisation id and rider code, reads the stored hub code, and takes the database URL
 * and live-tracking flag from the fetched Firebase app configs. The getters read the store again
 * on each invoke.
 */
package io.garlafen.mobileapp.domain.usecase

import com.garlafen.ondemand.core.interactor.LocalStore

import io.garlafen.locationmodule.data.LocationInfo
import io.garlafen.locationmodule.interactor.usecase.FetchFirebaseAppConfigsUseCase
import io.garlafen.locationmodule.interactor.usecase.UserDetailLocationUseCase

class UserDetailLocationUseCaseImpl(
    private val localStore: LocalStore,
    private val fetchFirebaseAppConfigsUseCase: FetchFirebaseAppConfigsUseCase
) : UserDetailLocationUseCase {

    /**
     * With org id 12 and rider code R7, the path is gpsdata/12<>R7. An unset entry leaves its side
     * of <> empty.
     */
    override fun invoke(): UserDetailLocationUseCase.Output {
        // Database path keyed by organisation and employee
        val path = "gpsdata/${orgId}<>${empId}"
        val hubCode = hubCode
        println("hubCode data in list $hubCode")
        val firebaseConfigs = fetchFirebaseAppConfigsUseCase.invoke()

        val locationInfo = LocationInfo(
            path = path,
            hubCode = hubCode,
            databaseUrl = firebaseConfigs.databaseUrl,
            enableLiveTracking = firebaseConfigs.isLiveTrackingEnabled
        )
        return UserDetailLocationUseCase.Output(locationInfo)
    }

    private val orgId: String
        get() = localStore.getValue("USER_LOGIN_ORG_ID", "")

    private val empId: String
        get() = localStore.getValue("RIDER_CODE", "")

    private val hubCode: String
        get() = localStore.getValue("HUB_CODE", "")


}
