package io.weldaria.sdk.data.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * A reconciliation's receipt as the plugin returns it; property names are the serialized keys.
 */
@Serializable
@Parcelize
data class ReconciliationReceipt(
    val id: String,
    val date: String,
    val time: String,
    val tid: String,
    val merchant: Merchant,
    val system_trace_audit_number: String,
    val pos_software_version_number: String,
    val schemes: List<ReconciliationSchemes> = emptyList(),
    val details: ReconciliationDetails? = null,
) : Parcelable
