/*
 * Holds settings for delivery and pickup tasks, read through kotlinx.serialization; the four hide
 * flags use snake_case JSON keys, and missing fields fall back to false or a threshold of 5.
 */
package io.garlafen.mobileapp.domain.model.appconfiguration

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * All fields are nullable, so an explicit JSON null is kept as null rather than replaced by the
 * default.
 */
@Serializable
data class AvailableTaskConfig(
    val enabled: Boolean? = false,
    
    @SerialName("hide_delivery_tab")
    val hideDeliveryTab: Boolean? = false,
    
    @SerialName("hide_pickup_tab")
    val hidePickupTab: Boolean? = false,
    
    @SerialName("hide_delivery_checklist")
    val hideDeliveryChecklist: Boolean? = false,
    
    @SerialName("hide_pickup_checklist")
    val hidePickupChecklist: Boolean? = false,
    
    val threshold: Int? = 5
)
