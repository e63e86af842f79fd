/*
 * Collects rider details from the local store and passes them as Firebase user properties tied to
 * the stored rider id.
 */
package com.garlafen.ondemand.riderapp.domain.usecase.firebase

import com.garlafen.ondemand.core.interactor.LocalStore
import com.garlafen.ondemand.core.interactor.nativemodules.SetFirebaseEventsUserProperties
import com.garlafen.ondemand.riderapp.interactor.usecase.firebase.SetUserDetailsInFirebaseLogsUseCase

class SetUserDetailsInFirebaseLogsUseCaseImpl(
    private val localStore: LocalStore,
    private val setFirebaseEventsUserProperties: SetFirebaseEventsUserProperties
) : SetUserDetailsInFirebaseLogsUseCase {

    override fun invoke() {
        // Each key falls back to "" when absent, so the map always holds the same five entries;
        // for example, an unset hub code is sent as an empty "hub_code" value.
        val userProperties = hashMapOf(
            "name" to localStore.getValue(
                "RIDER_NAME",
                ""
            ),
            "organisation_id" to localStore.getValue(
                "USER_LOGIN_ORG_ID",
                ""
            ),
            "worker_code" to localStore.getValue(
                "RIDER_CODE",
                ""
            ),
            "hub_code" to localStore.getValue(
                "HUB_CODE",
                ""
            ),
            "ads_id" to localStore.getValue(
                "SHARED_PREF_ADS_ID",
                ""
            ).orEmpty(),
        )
        // The rider id also defaults to "", so the properties are still sent before any rider id
        // is stored.
        setFirebaseEventsUserProperties.invoke(
            SetFirebaseEventsUserProperties.Input(
                localStore.getValue("RIDER_ID", ""),
                userProperties
            )
        )
    }
}
