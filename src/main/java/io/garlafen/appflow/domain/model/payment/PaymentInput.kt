/*
 * Serializable payment input whose fields are all nullable and are bound to JSON keys by their own
 * property names, including Id.
 */
package io.garlafen.appflow.domain.model.payment

import kotlinx.serialization.Serializable

@Serializable
data class PaymentInput(
    val Id: String?,
    val inputLabel: String?,
    val inputType: String?,
    val display: Boolean?,
    val isRequired: Boolean?
)
