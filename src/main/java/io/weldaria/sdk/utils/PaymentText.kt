/*
 * Holds the tap prompt in Arabic and English, with defaults for each.
 */
package io.weldaria.sdk.utils

data class PaymentText(
    val paymentTextAr: String = "مرر البطاقة / الجهاز من الخلف",
    val paymentTextEn: String = "Tap Card / Device On Back"
)
