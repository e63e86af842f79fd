/*
 * Sealed set of error outcomes whose toString turns any variant into a message, handing general
 * errors to getErrorFromGeneral to read the text held by their DisplayType.
 */
package com.garlafen.ondemand.riderapp.framework.network

sealed class ErrorData {

    /**
     * isVisible defaults to true, but toString ignores it and reads only the displayType text.
     */
    data class GeneralError(val isVisible: Boolean = true, val displayType: DisplayType) : ErrorData()

    data class Unauthorised(val error: String) : ErrorData()

    data class AppUpdate(
        val isForceUpdate: Boolean,
        val message: String?,
        val latestVersionCode: Int?
    ) : ErrorData()

    data class WrongTime(val error: String, val message: String) : ErrorData()

    object AdsIdNeeded : ErrorData()

    /*
    - Returns the error depending upon the subtype.
    * */
    override fun toString(): String {
        /**
         * The when is exhaustive over the sealed subtypes, so a new subtype needs a branch here;
         * AppUpdate and AdsIdNeeded return fixed text.
         */
        return when (this) {
            is GeneralError -> getErrorFromGeneral(displayType)
            is Unauthorised -> error
            is AppUpdate -> "SDK update required"
            is WrongTime -> error
            is AdsIdNeeded -> "Ads Id is needed in the request."
        }
    }

    /*
        - Returns the error depending upon the display type of the error.
        * */
    fun getErrorFromGeneral(error: DisplayType): String {
        return when (error) {
            is DisplayType.Alert -> error.error
            is DisplayType.Toast -> error.error
            is DisplayType.SnackBar -> error.error
        }
    }
}
