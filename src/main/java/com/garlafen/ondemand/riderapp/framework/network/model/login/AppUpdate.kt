/*
 * Serializable app update settings, with helpers deciding whether the update is optional and which
 * popup text to show.
 */
package com.garlafen.ondemand.riderapp.framework.network.model.login

import kotlinx.serialization.Serializable

@Serializable
data class AppUpdate constructor(
    var update_type: String? = null,
    var message: String? = null,
    var latest_version_code: Int? = null,
    var min_supported_version_code: Int? = null,
    var app_link_side_load: String? = null,
    var app_link: String? = null,
    var allow_s3_update: Boolean? = null
) {
    fun isSoftUpdate(): Boolean {
        // Case-insensitive match, so "optional" also counts; a null or any other type means not
        // soft.
        return update_type != null && update_type.equals(
            "OPTIONAL",
            true
        )
    }


    fun getPopupMessage(): String {
        // Only a null message falls back to the default text; an empty message is returned as is.
        return message
            ?: "Your app version is old. Please click on Update now to install a newer version."
    }

}
