/*
 * Serializable response holding pre-assigned and open task lists, each defaulting to empty when
 * its JSON key is missing.
 */
package io.garlafen.mobileapp.domain.model

import io.garlafen.mobileapp.interactor.model.TaskModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PrsResponse(
	@SerialName("pre_assigned_task")
	val preAssigned: List<TaskModel> = ArrayList(),

	@SerialName("open_task")
	val openTask: List<TaskModel> = ArrayList()

)
