/*
 * Holds one serializable helpdesk entry and derives its kind, its completeness and the URI to
 * launch from its raw fields.
 */
package com.garlafen.ondemand.riderapp.interactor.usecase.support.model

import kotlinx.serialization.Serializable

@Serializable
data class RiderHelpdeskConfig(
    val id: String?,
    val name: String?,
    val display_message: String?,
    val icon: String?,
    val action_button_text: String?,
    val type: String?,
    val value: String?,
) {
    val isTypePhone get() = type.equals(SupportType.Phone.type, ignoreCase = true)
    val isTypeUrl get() = type.equals(SupportType.URL.type, ignoreCase = true)
    /**
     * Only id, display_message, action_button_text and type must be non-blank; name, icon and
     * value may be missing.
     */
    val isDataPresent: Boolean
        get() = !id.isNullOrBlank()
                && !display_message.isNullOrBlank()
                && !action_button_text.isNullOrBlank()
                && !type.isNullOrBlank()
    /**
     * Example: type "PHONE" with value "555" gives "tel:555", while an unknown type, or a url
     * entry with a null value, gives an empty string.
     */
    val launchUri
        get() = when {
            isTypePhone -> "tel:$value"
            isTypeUrl -> value
            else -> ""
        } ?: ""
}
