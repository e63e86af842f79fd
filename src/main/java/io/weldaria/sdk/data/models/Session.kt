/*
 * Models a session record, with nullable reference and transaction, that kotlinx.serialization can
 * encode and decode and Android can pass between components as a Parcelable.
 */
package io.weldaria.sdk.data.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Amount and timestamps are kept as raw strings, so any parsing happens wherever they are read.
 */
@Serializable
@Parcelize
data class Session(
    val id: String,
    val status: String,
    val type: String,
    val client_id: String,
    val amount: String,
    val expired_at: String,
    val reference_id: String?,
    val created_at: String,
    val updated_at: String,
    val transaction: Transaction?
): Parcelable
