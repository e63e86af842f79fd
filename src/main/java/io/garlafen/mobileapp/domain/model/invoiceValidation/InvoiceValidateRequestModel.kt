/*
 * Kotlinx-serializable request holding a list of reference number strings, one field only.
 */
package io.garlafen.mobileapp.domain.model.invoiceValidation

import kotlinx.serialization.Serializable

@Serializable
data class InvoiceValidateRequestModel(
    val referenceNumberList: List<String>,
)
