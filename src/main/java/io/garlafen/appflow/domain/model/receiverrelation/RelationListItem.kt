/*
 * Serializable relation entry whose fields are all optional.
 */
package io.garlafen.appflow.domain.model.receiverrelation

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RelationListItem(
    val id: String? = null,
    val name: String? = null,
    @SerialName("is_self") val isSelf: Boolean? = false
)
