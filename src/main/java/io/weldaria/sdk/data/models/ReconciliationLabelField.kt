/*
 * Pairs a localized label with a total string and an integer count, for kotlinx serialization and
 * Android Parcel transport. writeToParcel writes the label, total and count in that order, and
 * Creator reads them back in the same order.
 */
package io.weldaria.sdk.data.models

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class ReconciliationLabelField(
    val label: LocalizationField,
    val total: String,
    val count: Int,
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        label.writeToParcel(parcel, flags)
        parcel.writeString(total)
        // The count is written last, after the label's own data and the total, which is where
        // readInt expects it.
        parcel.writeInt(count)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReconciliationLabelField> = Creator()
    }

    class Creator : Parcelable.Creator<ReconciliationLabelField> {
        /**
         * The label is read through LocalizationField's creator, which must consume exactly what
         * its writeToParcel wrote so that total and count line up.
         */
        override fun createFromParcel(parcel: Parcel): ReconciliationLabelField {
            return ReconciliationLabelField(
                LocalizationField.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readInt(),
            )
        }

        override fun newArray(size: Int): Array<ReconciliationLabelField?> {
            return arrayOfNulls(size)
        }
    }
}
