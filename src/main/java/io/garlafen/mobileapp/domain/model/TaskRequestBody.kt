package io.garlafen.mobileapp.domain.model

import java.util.ArrayList
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Under default Json settings, a list left null is omitted from the encoded body.
 */
@Serializable
data class TaskRequestBody(

    @SerialName("bulk_array")
    private val taskRequestModel : ArrayList<TaskRequestModel>? = null,
    @SerialName("tasks")
    private val pickupTasks : ArrayList<TaskRequestModel>? = null
)
