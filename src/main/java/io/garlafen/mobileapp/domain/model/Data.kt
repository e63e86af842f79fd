/*
 * Serializable mutable holder pairing a TaskModel list with PaginationData; both stay null until
 * assigned or decoded.
 */
package io.garlafen.mobileapp.domain.model

import io.garlafen.mobileapp.interactor.model.TaskModel
import kotlinx.serialization.Serializable

@Serializable
class Data {
    var taskData: List<TaskModel>? = null
    var paginationData: PaginationData? = null
}
