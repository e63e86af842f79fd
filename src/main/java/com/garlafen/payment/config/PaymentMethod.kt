package com.garlafen.payment.config

import com.google.gson.annotations.SerializedName

/**
 * One payment method of the payment configuration (Gson keys of the delivery_payment_methods list).
 * deliveryPaymentFlow and reconPaymentFlow name the screen flow the method opens for a delivery
 * and for a COD settlement.
 */
data class PaymentMethod(
    @SerializedName("reference_id")
    val referenceId: String,
    @SerializedName("delivery_payment_flow")
    val deliveryPaymentFlow: String? = null,
    @SerializedName("recon_payment_flow")
    val reconPaymentFlow: String? = null,
    @SerializedName("app_label_name")
    val paymentName: String = "",
    @SerializedName("icon_url")
    val paymentIconUrl: String = "",
    @SerializedName("inputs")
    val paymentInput: ArrayList<PaymentInput>? = ArrayList(),
    @SerializedName("text_msg_on_payment_screen")
    val textMessageOnPaymentScreen: String = "",
    @SerializedName("expiry_time_seconds")
    val expiryTimeInSeconds: Int = 0,
    @SerializedName("disable_cancel_button_expiry_time")
    val disableCancelButtonExpiryTime: Int? = null,
    @SerializedName("enable_back_option")
    val enableBackOption: Boolean? = false,
    @SerializedName("hide_cancel_button")
    val hideCancelButton: Boolean? = false,
    @SerializedName("is_active")
    val isActive: Boolean = false,
    @SerializedName("is_required")
    var isRequired: Boolean = false,
    @SerializedName("payment_type")
    val paymentType: String? = null,
    @SerializedName("cash_collectable")
    val cashCollectable: Boolean = false,
)
