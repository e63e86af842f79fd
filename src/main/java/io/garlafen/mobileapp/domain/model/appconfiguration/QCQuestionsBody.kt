/*
 * Serializable request body that sends its list of hash strings under the reference_number_list
 * key, defaulting to null.
 */
package io.garlafen.mobileapp.domain.model.appconfiguration

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class QCQuestionsBody(
    @SerialName("reference_number_list")
    val configHashList: List<String>? = null
)
