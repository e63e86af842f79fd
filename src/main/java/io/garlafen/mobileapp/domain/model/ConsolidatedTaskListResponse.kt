/*
 * Serializable response with mutable, nullable data and status fields that fall back to null when
 * their keys are missing.
 */
package io.garlafen.mobileapp.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class ConsolidatedTaskListResponse(
    var data: Data? = null,
    var status: String? = null
)
