/*
 * Builds header values for the shared module's requests from the app version code, the current
 * locale language and the package name. The flavour and platform values are fixed strings.
 */
package com.garlafen.dtdc.riderapp.kmm

import android.content.Context
import com.garlafen.dtdc.riderapp.utils.RiderUtils
import com.garlafen.ondemand.core.interactor.nativemodules.HeaderNativeUseCase

class HeaderNativeUseCaseImpl(private val context: Context) : HeaderNativeUseCase {
    override operator fun invoke(): HeaderNativeUseCase.Output {
        val appVersionCode = RiderUtils.getAppVersionCode(context)
        val locale = RiderUtils.getCurrentAppLocaleLanguage(context)
        // The values are read again on every call, so a locale change appears in the next output.
        return HeaderNativeUseCase.Output(
            appVersion = appVersionCode,
            appFlavour = "riderOnDemandGeneric",
            appType = "android",
            appLanguage = locale,
            appPackageName = context.packageName
        )
    }

}
