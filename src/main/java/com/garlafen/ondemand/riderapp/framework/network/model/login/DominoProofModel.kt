/*
 * Serializable record of five required strings, whose serialized keys are spelled exactly like the
 * mixed-style property names.
 */
package com.garlafen.ondemand.riderapp.framework.network.model.login

import kotlinx.serialization.Serializable

@Serializable
data class DominoProofModel(
    val type: String,
    val signedUrl: String,
    val unsignedUrl: String,
    val expiry_date: String,
    val imagePath: String
)
