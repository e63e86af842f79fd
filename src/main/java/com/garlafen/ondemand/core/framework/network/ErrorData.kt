/*
 * Models network failures as a closed set of variants, each handing a nullable errorMessage to the
 * base class. The final toString picks display text per variant; for WrongTime it returns error
 * while errorMessage holds message, so the two can differ. AppUpdate maps snake_case JSON keys
 * onto nullable fields, so its errorMessage may be null.
 */
package com.garlafen.ondemand.core.framework.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed class ErrorData(val errorMessage: String?) {

    /**
     * The when is exhaustive over the sealed subclasses, so adding a variant requires a new branch
     * here, and final stops subclasses from replacing this text.
     */
    final override fun toString(): String = when (this) {
        is GeneralError -> getErrorFromGeneral(displayType)
        is WrongTime -> error
        is Unauthorised -> error
        is GeofenceError -> message
        is AppUpdate -> "SDK update required"
        is AdsIdNeeded -> "Ads Id is needed in the request."
    }

    private fun getErrorFromGeneral(error: DisplayType) = when (error) {
        is DisplayType.Alert -> error.error
        is DisplayType.SnackBar -> error.error
        is DisplayType.Toast -> error.error
    }

    companion object

    data class GeneralError(
        val isVisible: Boolean = true,
        val displayType: DisplayType
    ) : ErrorData(displayType.errorMessage)

    data class WrongTime(
        val error: String,
        val message: String,
    ) : ErrorData(message)

    data class Unauthorised(
        val error: String,
    ) : ErrorData(error)

    @Serializable
    data class AppUpdate(
        @SerialName("is_force_update")
        val isForceUpdate: Boolean? = null,
        @SerialName("message")
        val message: String? = null,
        @SerialName("latest_version_code")
        val latestVersionCode: Int? = null
    ) : ErrorData(message)

    /**
     * As a singleton, its toString and errorMessage give the same fixed sentence.
     */
    object AdsIdNeeded : ErrorData("Ads Id is needed in the request.")

    data class GeofenceError(val message: String) : ErrorData(message)
}
