/*
 * Holds an invoice validation reply decoded by kotlinx.serialization, with its JSON keys mapped to
 * the Kotlin property names through @SerialName.
 */
package io.garlafen.mobileapp.domain.model.invoiceValidation

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property is nullable, so a JSON null in any field decodes to null instead of failing.
 */
@Serializable
data class InvoiceValidationModel(
    @SerialName("statusCode")
    val success: Boolean?,
    @SerialName("reference_number")
    val referenceNumber: String?,
    @SerialName("invoice_value")
    val invoiceValue: Boolean?,
    @SerialName("invoice_number")
    val invoiceNumber: Boolean?,
    val message: String?,
    @SerialName("pickup_allowed")
    val pickupAllowed: Boolean?
)
