/*
 * Serializable request holding one required, non-null fcmToken string and no other fields.
 */
package io.garlafen.mobileapp.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class FirebaseTokenRequest(
    val fcmToken: String,
)
