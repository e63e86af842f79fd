/*
 * Hands exceptions raised in the shared module to ErrorUtil.reportException for crash reporting.
 */
package com.garlafen.dtdc.riderapp.kmm

import com.garlafen.dtdc.riderapp.utils.ErrorUtil
import com.garlafen.ondemand.core.interactor.crashlytics.FirebaseCrashlyticsUseCase

class FirebaseCrashlyticsUseCaseImpl : FirebaseCrashlyticsUseCase{
    override fun invoke(input: Exception) {
        ErrorUtil.reportException(input)
    }

}
