/*
 * Holds two non-null URL strings, matched to JSON keys by property name.
 */
package com.garlafen.ondemand.riderapp.framework.network.model.file

import kotlinx.serialization.Serializable

@Serializable
data class UploadDocumentsDataOnDemand(
    val signedUrl: String,
    val unsignedUrl: String
)
