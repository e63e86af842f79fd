/*
 * Serializable request body holding only the new password, written under the JSON key
 * new_password.
 */
package io.garlafen.mobileapp.domain.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ChangePasswordRequest(
    @SerialName("new_password")
    val newPassword: String
)
