/*
 * Receipt list and new-transaction flag, both nullable, usable as kotlinx.serialization payloads
 * and as Parcelable values passed between Android components.
 */
package io.weldaria.sdk.utils.enums

import android.os.Parcelable
import io.weldaria.sdk.data.models.TransactionReceipt
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class TransactionData(
    val receipts: List<TransactionReceipt>?,
    val isNewTransaction: Boolean?
) : Parcelable
