/*
 * Sealed hierarchy whose cases wrap a single string or bundle specific ErrorData and DisplayType
 * subtypes, one field per subtype.
 */
package io.garlafen.mobileapp.framework.data

import com.garlafen.ondemand.core.framework.network.DisplayType
import com.garlafen.ondemand.core.framework.network.ErrorData

sealed class Test {
    data class Sample(val test: String) : Test()
    /**
     * Requires one non-null instance of each of five ErrorData subtypes.
     */
    data class TestObject(
        val appUpdate: ErrorData.AppUpdate,
        val generalError: ErrorData.GeneralError,
        val unauthorised: ErrorData.Unauthorised,
        val wrongTime: ErrorData.WrongTime,
        val adsIdNeeded: ErrorData.AdsIdNeeded
    ) : Test()

    /**
     * Requires one instance each of three DisplayType subtypes.
     */
    data class TestDisplayType(
        val snackBar: DisplayType.SnackBar,
        val alert: DisplayType.Alert,
        val toast: DisplayType.Toast
    ) : Test()
}
