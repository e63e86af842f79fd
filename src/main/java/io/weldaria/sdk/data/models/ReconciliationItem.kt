/*
 * Holds one reconciliation entry (id, date, time, a boolean label field, total and currency) for
 * kotlinx serialization and for Android Parcel transport. writeToParcel writes the fields in
 * declaration order, and Creator reads them back in that same order. The nested label and currency
 * fields write and read their own data through their own methods and creators.
 */
package io.weldaria.sdk.data.models

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class ReconciliationItem(
    val id: String,
    val date: String,
    val time: String,
    val is_balanced: LabelField<Boolean>,
    val total: String,
    val currency: LocalizationField
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(date)
        parcel.writeString(time)
        // Nested fields write straight into the shared parcel, so this order must match the reads
        // in createFromParcel.
        is_balanced.writeToParcel(parcel, flags)
        parcel.writeString(total)
        currency.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReconciliationItem> = Creator()
    }

    class Creator : Parcelable.Creator<ReconciliationItem> {
        /**
         * Reads mirror writeToParcel step for step, and each !! throws if a string slot was
         * written as null.
         */
        override fun createFromParcel(parcel: Parcel): ReconciliationItem {
            return ReconciliationItem(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                LabelField.CREATOR.createFromParcel(parcel) as LabelField<Boolean>,
                parcel.readString()!!,
                LocalizationField.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<ReconciliationItem?> {
            return arrayOfNulls(size)
        }
    }

}
