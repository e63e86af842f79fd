/*
 * Describes a checklist request body whose fields kotlinx.serialization maps to snake_case JSON
 * keys.
 */
package io.garlafen.appflow.models

import io.garlafen.appflow.interactor.data.AppFlowCheckListOutput
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The four identifiers default to null and may be omitted, while checklistType, flowType and qc
 * must always be passed; qc is a var, so its list can be replaced after construction.
 */
@Serializable
data class QcCheckListRequest(
    @SerialName("task_id") val taskId: String? = null,
    @SerialName("trip_id") val tripId: String? = null,
    @SerialName("reference_number") val consignmentReferenceNumber: String? = null,
    @SerialName("piece_reference_number") val pieceReferenceNumber: String? = null,
    @SerialName("checklist_type") val checklistType: String?,
    @SerialName("flow_type") val flowType: String?,
    @SerialName("checklist") var qc: List<AppFlowCheckListOutput>
)
