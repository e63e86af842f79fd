package io.garlafen.appflow.domain.model.payment

const val TEXT = "text"
const val IMAGE = "image"
const val SELECTION_LIST = "selection_list"

/**
 * Case-sensitive exact match against the constants above; any other string yields UNKNOWN.
 */
fun String.toPaymentInputType() =
    when {
        equals(TEXT) -> PaymentInputType.INPUT_TEXT
        equals(IMAGE) -> PaymentInputType.INPUT_IMAGE
        equals(SELECTION_LIST) -> PaymentInputType.INPUT_SELECTION
        else -> PaymentInputType.UNKNOWN
    }
