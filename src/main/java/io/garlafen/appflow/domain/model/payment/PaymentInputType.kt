/*
 * Payment input kinds, with UNKNOWN as the fallback for any string that toPaymentInputType does
 * not match.
 */
package io.garlafen.appflow.domain.model.payment

import kotlinx.serialization.Serializable

@Serializable
enum class PaymentInputType {
    INPUT_TEXT,
    INPUT_IMAGE,
    INPUT_SELECTION,
    UNKNOWN
}
