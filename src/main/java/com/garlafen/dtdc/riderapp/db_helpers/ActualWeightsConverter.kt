/*
 * Room converters that turn a list of actual-weight models into JSON text and back while keeping
 * three cases apart. A null list stays null and an empty list becomes an empty string, which reads
 * back as an empty list. Any other list becomes a Gson array.
 */
package com.garlafen.dtdc.riderapp.db_helpers

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.garlafen.dtdc.riderapp.models.scan.ActualWeightModel

class ActualWeightsConverter {

    @TypeConverter
    fun storeActualWeightModels(data: List<ActualWeightModel>?): String? {
        return when {
            data == null -> null
            data.isEmpty() -> ""
            else -> Gson().toJson(data)
        }
    }

    @TypeConverter
    fun getActualWeightModels(data: String?): List<ActualWeightModel>? {
        return when {
            data == null -> null
            data.isEmpty() -> listOf()
            else -> Gson().fromJson(
                data,
                object : TypeToken<List<ActualWeightModel>>() {}.type
            )
        }
    }
}
