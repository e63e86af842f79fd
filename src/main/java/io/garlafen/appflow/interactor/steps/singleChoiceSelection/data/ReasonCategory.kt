/*
 * Groups reason ids under a named category, read from snake_case JSON keys such as category_id and
 * reasons_ids.
 */
package io.garlafen.appflow.interactor.steps.singleChoiceSelection.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ReasonCategory(
    @SerialName("category_id")
    val categoryId: String,
    @SerialName("category_name")
    val categoryName: String,
    @SerialName("reasons_ids")
    val reasonIds: List<String>,
)
