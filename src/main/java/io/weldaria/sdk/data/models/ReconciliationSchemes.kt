/*
 * Groups a labelled name with pos and host breakdowns of the same shape, both serializable and
 * Parcelable.
 */
package io.weldaria.sdk.data.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class ReconciliationSchemes(
    val name: LabelField<String>,
    val pos: ReconciliationSchemesDetails,
    val host: ReconciliationSchemesDetails
) : Parcelable
