package io.weldaria.sdk.data.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One page of reconciliations; JSON key "reconciliations" fills the items.
 */
@Serializable
@Parcelize
data class ReconciliationList(
    val count: Int,
    @SerialName("reconciliations")
    val reconciliations: List<ReconciliationItem> = emptyList()
) : Parcelable
