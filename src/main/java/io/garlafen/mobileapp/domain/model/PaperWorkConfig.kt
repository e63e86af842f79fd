/*
 * Holds a nullable on/off flag and a list of document type strings, serialized with
 * kotlinx.serialization.
 */
package io.garlafen.mobileapp.domain.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Missing keys decode to false and an empty list.
 */
@Serializable
data class PaperWorkConfig(
    var enabled: Boolean? = false,
    @SerialName("document_types")
    val documentTypes: ArrayList<String>? = arrayListOf()
)
