/*
 * Serializable payload carrying an OTP, a list of task ids and a flag marking an NDC OTP.
 */
package io.garlafen.mobileapp.domain.model.otp

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ValidateScdNdcRequest(
    @SerialName("otp")
    var otp: String,
    @SerialName("task_id_list")
    var taskIds: List<String>,
    @SerialName("is_ndc_otp")
    var isNDCOtp: Boolean
)
