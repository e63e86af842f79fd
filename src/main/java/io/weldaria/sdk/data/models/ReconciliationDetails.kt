/*
 * Groups five ReconciliationLabelField entries: purchase, refund, the two reversals and a total.
 */
package io.weldaria.sdk.data.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class ReconciliationDetails(
    val purchase: ReconciliationLabelField,
    val refund: ReconciliationLabelField,
    val purchase_reversal: ReconciliationLabelField,
    val refund_reversal: ReconciliationLabelField,
    val total: ReconciliationLabelField,
) : Parcelable
