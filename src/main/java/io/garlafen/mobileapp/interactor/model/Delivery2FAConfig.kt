/*
 * Describes delivery 2FA settings that kotlinx.serialization decodes from JSON, using the defaults
 * below when a key is absent.
 */
package io.garlafen.mobileapp.interactor.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * An explicit JSON null for the config keys decodes to null, whereas a missing key yields a
 * default-constructed instance.
 */
@Serializable
data class Delivery2FAConfig(
    @SerialName("delivery_2FA_process_config_keys") val delivery2FAConfigKeys: Delivery2fAConfigKeys? = Delivery2fAConfigKeys(),
    @SerialName("undelivered_ndc_failure_reason_list") val undeliveredNDCFailureList : List<String> = listOf()
)
