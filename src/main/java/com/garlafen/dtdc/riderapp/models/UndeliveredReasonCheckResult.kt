/*
 * Gson-mapped result of an undelivered reason check, with every field nullable.
 */
package com.garlafen.dtdc.riderapp.models

import com.google.gson.annotations.SerializedName

data class UndeliveredReasonCheckResult(
    @Transient
    var reasonId: String?,
    @Transient
    var reason: String?,
    val reasons: List<PossibleUndeliveredReason>?,
    val valid: Boolean?,
    @SerializedName("reference_number")
    val referenceNumber: String?
)
