/*
 * Merchant record with id, name, address and category code, serializable and passable between
 * Android components as a Parcelable.
 */
package io.weldaria.sdk.data.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class Merchant(
    val id: String,
    val name: LocalizationField,
    val address: LocalizationField,
    val category_code: String
) : Parcelable
