/*
 * Holds the app-update settings read from configuration JSON under snake_case keys, and reports
 * whether the update is optional and which popup text to show.
 */
package io.garlafen.mobileapp.domain.model.appconfiguration

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AppUpdate(
    @SerialName("update_type")
    var updateType: String?,
    @SerialName("days_left")
    var daysLeft: Int?,
    @SerialName("message")
    var message: String?,
    @SerialName("latest_version_code")
    var latestVersionCode: Int?,
    @SerialName("min_supported_version_code")
    var minSupportedVersionCode: Int?,
    @SerialName("app_link_side_load")
    var appLinkSideLoad: String?,
    @SerialName("allow_s3_update")
    var allowS3Update: Boolean?,
    var link:String?
) {

    /**
     * True only when updateType equals OPTIONAL, ignoring case; null or any other value gives
     * false.
     */
    fun isSoftUpdate(): Boolean = updateType != null && updateType.equals(
        "OPTIONAL", ignoreCase = true
    )


    fun getPopupMessage(): String {
        // Uses the fixed default text only when message is null; an empty message is returned
        // unchanged.
        return message?:"Your app version is old. Please click on Update now to install a newer version."
    }
}
