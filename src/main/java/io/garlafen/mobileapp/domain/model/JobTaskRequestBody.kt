/*
 * Serializable request body holding an optional list of task request models.
 */
package io.garlafen.mobileapp.domain.model

import java.util.ArrayList
import kotlinx.serialization.Serializable

@Serializable
data class JobTaskRequestBody(
    private var tasks: ArrayList<TaskRequestModel>? = null
)
