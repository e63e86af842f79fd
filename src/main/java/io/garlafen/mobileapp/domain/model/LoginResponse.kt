/*
 * Holds the login reply decoded by kotlinx.serialization, mapping snake_case JSON keys onto
 * nullable properties.
 */
package io.garlafen.mobileapp.domain.model

import io.garlafen.mobileapp.domain.model.appconfiguration.AppConfigurationData
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Every property has a default, so absent keys decode to null or false; appSettingsStr is
 * transient, so JSON never sets it and it stays null after decoding.
 */
@Serializable
data class LoginResponse(
    @SerialName("access_token")
    val accessToken: AccessToken? = null,
    val worker: Rider? = null,
    val hub: Hub? = null,
    @SerialName("show_outstation")
    val showOutstation: Boolean? = false,
    @SerialName("firebase_access_token")
    val firebaseAccessToken: String? = null,
    @SerialName("app_settings")
    val appSettings: AppConfigurationData? = null,
    @Transient
    val appSettingsStr: String? = null,
    @SerialName("ask_otp")
    val askOtp: Boolean? = false,
    @SerialName("paperworks_config")
    val paperWorksConfig: PaperWorkConfig? = null
)
