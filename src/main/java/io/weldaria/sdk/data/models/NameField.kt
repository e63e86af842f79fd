/*
 * Pairs a LocalizationField name with an id of any type T, usable with kotlinx.serialization and
 * Android parcels.
 */
package io.weldaria.sdk.data.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class NameField<T>(
    val name: LocalizationField,
    // Written to the parcel with writeValue()
    val id: @RawValue T,
) : Parcelable
