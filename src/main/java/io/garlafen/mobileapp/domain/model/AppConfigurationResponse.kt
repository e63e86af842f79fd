/*
 * Models the decoded app configuration reply as a status string plus the payload under the "data"
 * key.
 */
package io.garlafen.mobileapp.domain.model

import io.garlafen.mobileapp.domain.model.appconfiguration.AppConfigurationData
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Neither field is nullable or defaulted, so decoding throws if either key is missing.
 */
@Serializable
data class AppConfigurationResponse(

    @SerialName("status")
    val status: String,
    @SerialName("data")
    val appConfigurationData: AppConfigurationData

)
