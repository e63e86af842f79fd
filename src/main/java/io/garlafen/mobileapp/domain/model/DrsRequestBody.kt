/*
 * Serializable body wrapping DrsRequestModel consignments; the list defaults to an empty
 * ArrayList, not null.
 */
package io.garlafen.mobileapp.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class DrsRequestBody(
    var consignments :ArrayList<DrsRequestModel>? = ArrayList()
)
