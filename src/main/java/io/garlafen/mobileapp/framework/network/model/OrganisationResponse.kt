/*
 * Decodes an organisation record from JSON through kotlinx.serialization, mapping snake_case keys
 * onto properties whose defaults let any key be absent.
 */
package io.garlafen.mobileapp.framework.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Unlike the other fields, logoUrl is non-nullable, so a missing key yields an empty string.
 */
@Serializable
data class OrganisationResponse(
    @SerialName("organisation_id")
    var organisationId: String? = null,
    @SerialName("organisation_name")
    var organisationName: String? = null,
    @SerialName("logo_url")
    var logoUrl: String = "",
    @SerialName("app_monitoring_tools_configuration")
    var appMonitoringToolModel: AppMonitoringToolModel? = null,
    @SerialName("user_signup_link")
    var userSignupLink: String? = null
)
