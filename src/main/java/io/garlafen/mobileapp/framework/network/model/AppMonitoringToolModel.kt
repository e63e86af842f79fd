/*
 * Maps a JSON object of six on/off flags and six matching key strings onto a Kotlin data class
 * with kotlinx.serialization, using SerialName to bind snake_case JSON names to the properties.
 */
package io.garlafen.mobileapp.framework.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so a payload that omits a field still decodes, giving false for
 * that flag or an empty key.
 */
@Serializable
data class AppMonitoringToolModel(
    @SerialName("is_testfairy_enabled") val isTestFairyEnabled: Boolean = false,
    @SerialName("is_newrelic_enabled") val isNewRelicEnabled: Boolean = false,
    @SerialName("is_logentries_enabled") val isLogEntriesEnabled: Boolean = false,
    @SerialName("is_appdynamics_enabled") val isAppDynamicsEnabled: Boolean = false,
    @SerialName("is_sentry_enabled") val isSentryEnabled: Boolean = false,
    @SerialName("is_taplytics_enabled") val isTaplyticsEnabled: Boolean = false,
    @SerialName("testfairy_key") val testFairyKey: String = "",
    @SerialName("newrelic_key") val newRelicKey: String = "",
    @SerialName("appdynamics_key") val appdynamicsKey: String = "",
    @SerialName("taplytics_key") val taplyticsKey: String = "",
    @SerialName("logentries_key") val logentriesKey: String = "",
    @SerialName("sentry_key") val sentryKey: String = ""
)
