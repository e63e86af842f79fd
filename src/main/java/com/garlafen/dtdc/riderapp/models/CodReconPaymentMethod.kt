/*
 * Describes one payment method option parsed from JSON, with flags for rider withdrawal and for
 * whether a deposit slip is shown or required.
 */
package com.garlafen.dtdc.riderapp.models

import com.google.gson.annotations.SerializedName

data class CodReconPaymentMethod(
    @SerializedName("id") val id: String? = null,
    @SerializedName("label") val label: String? = null,
    @SerializedName("allow_rider_withdraw") val allowRiderWithdraw: Boolean = false,
    @SerializedName("show_upload_deposit_slip") val showUploadDepositSlip: Boolean = true,
    @SerializedName("mandatory_deposit_slip") val mandatoryDepositSlip: Boolean =false
) {
    // Treated as enabled when the value is missing; null assignments are ignored
    @SerializedName("is_enabled")
    var isEnabled: Boolean? = true
        get() = field ?: true
        set(value) {
            // Gson writes the backing field directly rather than calling this setter, so a JSON
            // null can still land in the field; the getter's fallback covers that case.
            if (value != null) {
                field = value
            }
        }

    /**
     * isEnabled is declared outside the constructor, so the generated toString would leave it out.
     * Reading it through the getter prints a null field as true.
     */
    override fun toString(): String {
        return "CodReconPaymentMethod(id=$id, label=$label, allowRiderWithdraw=$allowRiderWithdraw, " +
            "showUploadDepositSlip=$showUploadDepositSlip, mandatoryDepositSlip=$mandatoryDepositSlip, " +
            "isEnabled=$isEnabled)"
    }
}
