/*
 * Serializable request body that carries a single FCM token under the key fcm_token.
 */
package com.garlafen.ondemand.riderapp.framework.network.model

import kotlinx.serialization.Serializable

@Serializable
data class FCMTokenRequest(
    var fcm_token: String
)
