/*
 * Pairs a value of any type with a bilingual label so it can travel in a parcel or through kotlinx
 * serialization.
 */
package io.weldaria.sdk.data.models

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

/**
 * A receipt value with its label in both languages.
 */
@Serializable
data class LabelField<T>(
    val label: LocalizationField,
    val value: T,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Creator reads the label first and then the value, so both sides must change together;
        // writeValue accepts only types Parcel knows.
        label.writeToParcel(parcel, flags)
        parcel.writeValue(value)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LabelField<*>> = Creator()
    }

    class Creator : Parcelable.Creator<LabelField<*>> {
        /**
         * The type argument is not kept in the parcel, so the result is LabelField<*>.
         */
        override fun createFromParcel(parcel: Parcel): LabelField<*> =
            LabelField(
                LocalizationField.CREATOR.createFromParcel(parcel),
                parcel.readValue(LabelField::class.java.classLoader)
            )

        override fun newArray(size: Int): Array<LabelField<*>?> = arrayOfNulls(size)
    }
}
