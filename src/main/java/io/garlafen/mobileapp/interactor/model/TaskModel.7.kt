package io.garlafen.mobileapp.interactor.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TaskModel(
    var is_cod: Boolean? = null,
    var is_active: String? = null,
    var is_rescheduled: Boolean? = null,
    var is_reverse: Boolean? = null,
    var task_type: String? = null,
    var time_slot_end: Long? = null,
    var time_slot_start: Long? = null,
    var worker_credits: Double? = null,
    var worker_phone: String? = null,
    var is_pre_assigned: Boolean? = null,
    @SerialName("text_color")
    var textColor: String? = null,
    var weight: String? = null
)
