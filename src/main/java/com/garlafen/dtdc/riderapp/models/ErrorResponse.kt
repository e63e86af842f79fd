/*
 * Carries a failed call's status code and message; the remaining fields default to null and have
 * private setters.
 */
package com.garlafen.dtdc.riderapp.models

data class ErrorResponse(val statusCode: Int = 0,
                         val message: String?) {

    /**
     * Fixed at construction by exact match; a null or differently worded message gives false.
     */
    val isNetworkDisconnected: Boolean = message == "Please check your internet connection"

    var code: String? = null
        private set
    var name: String? = null
        private set
    var reason: String? = null
        private set
    var latest_version_code: Int? = null
        private set
    var allow_s3_update: Boolean? = null
        private set
    var app_link: String? = null
        private set
    var app_link_side_load: String? = null
        private set
    var min_supported_version_code: Int? = null
        private set

    var popup_title: String? = null
        private set
}
