/*
 * Kotlinx-serializable response whose status string and InvoiceValidationModel list may each
 * decode as null.
 */
package io.garlafen.mobileapp.domain.model.invoiceValidation

import kotlinx.serialization.Serializable

@Serializable
data class InvoiceValidateResponseModel(
    val status: String?,
    val data: List<InvoiceValidationModel>?
)
