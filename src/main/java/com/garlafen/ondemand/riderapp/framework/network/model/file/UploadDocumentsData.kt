/*
 * Serializable pair of URL strings; decoding fails when either field is absent.
 */
package com.garlafen.ondemand.riderapp.framework.network.model.file

import kotlinx.serialization.Serializable

@Serializable
data class UploadDocumentsData(
    val signedUrl: String,
    val unsignedUrl: String
)
