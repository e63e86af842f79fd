package io.weldaria.sdk.data.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * The transaction a closed session ended with; property names are the serialized keys.
 */
@Serializable
@Parcelize
data class Transaction(
    val id: String,
    val status: String? = null,
    val amount: String? = null,
    val created_at: String? = null,
) : Parcelable
