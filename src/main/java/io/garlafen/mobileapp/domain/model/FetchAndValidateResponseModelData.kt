/*
 * Serializable payload holding nullable destination and origin WhatsappConfigModel values, so
 * either one may be missing.
 */
package io.garlafen.mobileapp.domain.model

import io.garlafen.mobileapp.interactor.model.task.WhatsappConfigModel
import kotlinx.serialization.Serializable

@Serializable
data class FetchAndValidateResponseModelData(
    val destination_whatsapp_config: WhatsappConfigModel?,
    val origin_whatsapp_config: WhatsappConfigModel?
)
