/*
 * Holds one optional, mutable url string that kotlinx.serialization can encode and decode.
 */
package io.garlafen.mobileapp.domain.model

import kotlinx.serialization.Serializable

/**
 * If the input lacks a url key, decoding uses the default null.
 */
@Serializable
data class UploadUrl(
    var url: String? = null
)
