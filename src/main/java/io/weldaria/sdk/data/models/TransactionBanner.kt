package io.weldaria.sdk.data.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * One row of a transaction page; property names are the serialized keys.
 */
@Serializable
@Parcelize
data class TransactionBanner(
    val id: String,
    val type: String? = null,
    val status: String? = null,
    val amount: String? = null,
    val date: String? = null,
    val time: String? = null,
) : Parcelable
