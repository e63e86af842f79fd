/*
 * Copies a possibly null map into a Bundle, choosing the typed put call from each value's runtime
 * type. When no type fits or a put throws, it stores the value's text instead. A null map yields
 * an empty bundle, and null values are dropped, so their keys are absent.
 */
package com.garlafen.dtdc.riderapp.utils.extensions

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable

fun Map<String, *>?.toBundle(): Bundle {
    val bundle = Bundle()

    this?.forEach { (key, value) ->
        value?.let {
            try {
                // Order matters here: Bundle is checked before Parcelable, which it implements,
                // and arrays before Serializable, since every Java array is Serializable.
                when (value) {
                    is Boolean -> bundle.putBoolean(key, value)
                    is Byte -> bundle.putByte(key, value)
                    is Char -> bundle.putChar(key, value)
                    is Double -> bundle.putDouble(key, value)
                    is Float -> bundle.putFloat(key, value)
                    is Int -> bundle.putInt(key, value)
                    is Long -> bundle.putLong(key, value)
                    is Short -> bundle.putShort(key, value)
                    is Bundle -> bundle.putBundle(key, value)
                    is CharSequence -> bundle.putCharSequence(key, value)
                    is Parcelable -> bundle.putParcelable(key, value)
                    is BooleanArray -> bundle.putBooleanArray(key, value)
                    is ByteArray -> bundle.putByteArray(key, value)
                    is CharArray -> bundle.putCharArray(key, value)
                    is DoubleArray -> bundle.putDoubleArray(key, value)
                    is FloatArray -> bundle.putFloatArray(key, value)
                    is IntArray -> bundle.putIntArray(key, value)
                    is LongArray -> bundle.putLongArray(key, value)
                    is ShortArray -> bundle.putShortArray(key, value)
                    is Array<*> -> {
                        // Reflection reads the array's element class, which is always set for a
                        // value that passed the is Array<*> check.
                        val componentType = value::class.java.componentType!!
                        when {
                            Parcelable::class.java.isAssignableFrom(componentType) -> {
                                bundle.putParcelableArray(key, value as Array<out Parcelable>)
                            }

                            // String is tested before CharSequence, so arrayOf("a") becomes a
                            // string array.
                            String::class.java.isAssignableFrom(componentType) -> {
                                bundle.putStringArray(key, value as Array<out String>)
                            }

                            CharSequence::class.java.isAssignableFrom(componentType) -> {
                                bundle.putCharSequenceArray(key, value as Array<out CharSequence>)
                            }

                            // The whole array is stored as one Serializable value.
                            Serializable::class.java.isAssignableFrom(componentType) -> {
                                bundle.putSerializable(key, value as Serializable)
                            }

                            else -> {
                                // arrayOf<Any>(1) has element class Object, matches none of the
                                // cases above and is stored as its toString text.
                                bundle.putString(key, value.toString())
                            }
                        }
                    }

                    is Serializable -> bundle.putSerializable(key, value)
                    else -> bundle.putString(key, value.toString())
                }
            } catch (ex: Exception) {
                // A failing put still keeps the key, holding the value's text.
                bundle.putString(key, value.toString())
            }
        }
    }

    return bundle
}
