/*
 * Carries an organisation's id and name, plus optional logo URLs and a display name.
 */
package com.garlafen.ondemand.riderapp.framework.network.model

import kotlinx.serialization.Serializable

/**
 * Fields defaulting to null may be missing from decoded input.
 */
@Serializable
data class OrganisationData(
    var organisation_id: String,
    var organisation_name: String,
    var ondemand_light_logo_url: String? = null,
    var ondemand_mini_logo_url: String? = null,
    var ondemand_organisation_pretty_name: String? = null
)
