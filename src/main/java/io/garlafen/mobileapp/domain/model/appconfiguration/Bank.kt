/*
 * Describes one bank decoded by kotlinx.serialization from bank_id and bank_name; either value may
 * be null.
 */
package io.garlafen.mobileapp.domain.model.appconfiguration

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
/** Bank entry */
data class Bank(
    @SerialName("bank_id")
    val bankId: Int?,
    @SerialName("bank_name")
    val bankName: String?
)
