/*
 * Serializable response that reads two task lists from the JSON keys preassigned and open, along
 * with optional pagination data.
 */
package io.garlafen.mobileapp.domain.model

import io.garlafen.mobileapp.interactor.model.TaskModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * paginationData has no SerialName, so its JSON key is the property name; a missing list key falls
 * back to an empty list.
 */
@Serializable
data class DrsResponse(
    @SerialName("preassigned")
    val preAssigned: List<TaskModel> = mutableListOf(),
    @SerialName("open")
    val openTask: List<TaskModel> = mutableListOf(),
    val paginationData: PaginationData? = null
)
