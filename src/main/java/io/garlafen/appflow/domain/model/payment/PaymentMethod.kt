/*
 * Maps raw input-type strings to PaymentInputType and defines a serializable payment method whose
 * snake_case JSON keys are bound through SerialName. When decoding, only reference_id is required,
 * because every other field has a default.
 */
package io.garlafen.appflow.domain.model.payment

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

const val TEXT = "text"
const val IMAGE = "image"
const val SELECTION_LIST = "selection_list"

/**
 * Uses exact, case-sensitive equals against the constants above, so "image" gives INPUT_IMAGE
 * while "Image" or " image" gives UNKNOWN.
 */
fun String.toPaymentInputType() =
    when {
        equals(TEXT) -> PaymentInputType.INPUT_TEXT
        equals(IMAGE) -> PaymentInputType.INPUT_IMAGE
        equals(SELECTION_LIST) -> PaymentInputType.INPUT_SELECTION
        else -> PaymentInputType.UNKNOWN
    }

/**
 * deliveryPaymentFlow is private, so callers can read it only through getDeliveryPaymentFlow.
 * isRequired is the only var, which makes it the one field that can be reassigned after decoding.
 */
@Serializable
data class PaymentMethod(
    @SerialName("reference_id")
    val referenceId: String,
    @SerialName("provider_id")
    val providerId: String? = null,
    @SerialName("payment_flow")
    val paymentFlow: String = "",
    @SerialName("delivery_payment_flow")
    private val deliveryPaymentFlow: String = "",
    @SerialName("recon_payment_flow")
    val reconPaymentFlow: String = "",
    @SerialName("app_label_name")
    val paymentName: String = "",
    @SerialName("icon_url")
    val paymentIconUrl: String = "",
    @SerialName("inputs")
    val paymentInput: ArrayList<PaymentInput>? = ArrayList(),
    @SerialName("text_msg_on_payment_screen")
    val textMessageOnPaymentScreen: String = "",
    @SerialName("expiry_time_seconds")
    val expiryTimeInSeconds: Int = 0,
    @SerialName("is_active")
    val isActive: Boolean = false,
    @SerialName("is_required")
    var isRequired: Boolean = false,
    @SerialName("disable_cancel_button_expiry_time")
    val disableCancelButtonExpiryTime: Int? = null,
    @SerialName("enable_back_option")
    val enableBackOption: Boolean? = false,
    @SerialName("hide_cancel_button")
    val hideCancelButton: Boolean? = false,
) {
    // Falls back to the regular payment flow when no delivery-specific flow is set.
    fun getDeliveryPaymentFlow(): String =
        if (deliveryPaymentFlow.isNullOrEmpty()) paymentFlow else deliveryPaymentFlow
}
