/*
 * Accepts user-property requests from the shared module and does nothing with them.
 */
package com.garlafen.dtdc.riderapp.kmm

import com.garlafen.ondemand.core.interactor.nativemodules.SetFirebaseEventsUserProperties

class SetFirebaseEventsUserPropertiesImpl : SetFirebaseEventsUserProperties {
    override fun invoke(input: SetFirebaseEventsUserProperties.Input) {
    }
}
