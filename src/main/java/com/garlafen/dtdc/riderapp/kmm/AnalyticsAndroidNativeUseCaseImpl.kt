/*
 * Forwards analytics events from the shared module to Firebase logging. It converts the event
 * parameters to a Bundle and adds an app_build_source entry to each one.
 */
package com.garlafen.dtdc.riderapp.kmm

import com.garlafen.dtdc.riderapp.functional.FirebaseEventHandler
import com.garlafen.dtdc.riderapp.utils.extensions.toBundle
import com.garlafen.ondemand.core.interactor.nativemodules.AnalyticsNativeUseCase

class AnalyticsAndroidNativeUseCaseImpl : AnalyticsNativeUseCase{
    override fun invoke(input: AnalyticsNativeUseCase.Input) {
        // An event with a null name is dropped without being logged.
        input.eventName?.let {
            val bundle = input.parameters.toBundle()
            bundle.putString("app_build_source", "FIREBASE_SENDER_ID_PLACEHOLDER")
            FirebaseEventHandler.logFirebaseEvent(it,bundle)
        }
    }
}
