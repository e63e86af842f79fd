/*
 * Holds one text in Arabic and English for kotlinx serialization and Android parcels.
 */
package io.weldaria.sdk.data.models

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

/**
 * One text in both receipt languages. Written inline into the parcels of the models that hold it.
 */
@Serializable
data class LocalizationField(
    val arabic: String,
    val english: String,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Arabic goes first, and createFromParcel reads in the same order; changing the order on
        // only one side swaps the languages.
        parcel.writeString(arabic)
        parcel.writeString(english)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LocalizationField> = Creator()
    }

    class Creator : Parcelable.Creator<LocalizationField> {
        override fun createFromParcel(parcel: Parcel): LocalizationField =
            LocalizationField(parcel.readString() ?: "", parcel.readString() ?: "")

        override fun newArray(size: Int): Array<LocalizationField?> = arrayOfNulls(size)
    }
}
