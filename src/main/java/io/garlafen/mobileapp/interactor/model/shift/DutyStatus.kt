/*
 * Carries one mutable mobile_time string, with a default so decoding still succeeds when that key
 * is missing.
 */
package io.garlafen.mobileapp.interactor.model.shift

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DutyStatus(
    @SerialName("mobile_time")
    var mobileTime: String = "",
)
