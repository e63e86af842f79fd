/*
 * Serializable id-and-name pair whose JSON keys are pinned to "id" and "name" by SerialName.
 */
package io.garlafen.appflow.interactor.steps.otp

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SmsSkipReason(
    @SerialName("id") val id: String,
    @SerialName("name") val name: String,
)
