/*
 * Serializable KYC validation request; validationType is a plain string whose options
 * ValidationType lists, and every field except it and referenceNumber may be null.
 */
package io.garlafen.mobileapp.interactor.model

import kotlinx.serialization.Serializable

@Serializable
data class ValidateKycDocumentRequest(
    val validationType: String,
    val referenceNumber: String,
    val documentType: String?,
    val documentId: String?,
    val name: String?,
    val dob: String?
) {
    enum class ValidationType(value: String) {
        DOCUMENT("document"),
        NAME("name")
    }
}
