/*
 * Holds debit, credit and total entries for one side, pos or host, of a ReconciliationSchemes
 * record.
 */
package io.weldaria.sdk.data.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class ReconciliationSchemesDetails(
    val debit: ReconciliationLabelField,
    val credit: ReconciliationLabelField,
    val total: ReconciliationLabelField
) : Parcelable
