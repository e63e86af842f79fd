package com.garlafen.ondemand.riderapp.framework.network.model.login

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A COD reconciliation payment method. `id` identifies the provider (offline,
 * online, paytm, ...) and `label` is its name; the other flags tune the deposit
 * slip upload and manual settlement flow per provider.
 */
@Serializable
data class CodReconPaymentMethod(
    @SerialName("id") val id: String?,
    @SerialName("label") val label: String?,
    @SerialName("allow_rider_withdraw") val allowRiderWithdraw: Boolean = false,
    @SerialName("show_upload_deposit_slip") val showUploadDepositSlip: Boolean = true,
    @SerialName("mandatory_deposit_slip") val mandatoryDepositSlip: Boolean = false,
    @SerialName("allow_manual_settlement") val allowManualSettlement: Boolean? = null,
) {
    // Kept out of the constructor so it takes no part in equals, hashCode, toString or copy.
    // A missing value reads as enabled, and null is never stored.
    @SerialName("is_enabled")
    var isEnabled: Boolean? = true
        get() = field ?: true
        set(value) {
            if (value != null) {
                field = value
            }
        }

    /**
     * Matching is case-sensitive and a null id matches nothing, so "Offline" or a disabled
     * "offline" gives false.
     */
    val isCash: Boolean get() = id.equals("offline", false) && isEnabled == true
    val isUpi: Boolean get() = id.equals("online", false) && isEnabled == true
    val isSpiceMoney: Boolean get() = id.equals("spice", false) && isEnabled == true
    val isPaytm: Boolean get() = id.equals("paytm", false) && isEnabled == true
    val isAirtelMoney: Boolean get() = id.equals("airtel", false) && isEnabled == true
    val isPayNearBy: Boolean get() = id.equals("paynearby", false) && isEnabled == true

    fun getPaymentType(): String {
        // Any method other than enabled UPI or Paytm reports "cash", including spice, airtel and
        // paynearby. A disabled "online" also gives "cash".
        return if (isUpi) "upi" else if (isPaytm) "paytm" else "cash"
    }

    fun getDisplayName(): String {
        // The display name ignores isEnabled. An unknown id is shown as it is, and a null id shows
        // "-".
        return when (id) {
            "offline" -> "Cash"
            "online" -> "UPI"
            "paytm" -> "Paytm"
            "spice" -> "Spice Money"
            "airtel" -> "Airtel Money"
            "paynearby" -> "Pay Near By"
            else -> id ?: "-"
        }
    }
}
