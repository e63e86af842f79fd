package io.garlafen.mobileapp.domain.model

import kotlinx.serialization.Serializable

/**
 * The tasks picked on the available-task and scan screens, stored as JSON under
 * "IS_SELECTED_DRS_LIST" / "IS_SELECTED_PRS_LIST": task id or reference number mapped to
 * "selectedPreassigned" or "selectedUnassigned". "{}" decodes to an empty selection.
 */
@Serializable
data class SelectedTask(
    val selectedTasks: MutableMap<String, String> = mutableMapOf()
)
