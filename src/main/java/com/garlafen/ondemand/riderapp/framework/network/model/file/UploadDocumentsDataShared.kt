/*
 * Serializable record of two URL strings, structurally equal by value as a data class.
 */
package com.garlafen.ondemand.riderapp.framework.network.model.file

import kotlinx.serialization.Serializable

@Serializable
data class UploadDocumentsDataShared(
    val signedUrl: String,
    val unsignedUrl: String
)
