/*
 * Room converters that turn HUDetail lists into JSON text and back. Writing turns both null and
 * empty lists into an empty string, and reading turns that string into an empty list, so a null
 * list stored here reads back as empty.
 */
package com.garlafen.dtdc.riderapp.db_helpers

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.garlafen.dtdc.riderapp.models.HUDetail

class HuDetailConverter {
    @TypeConverter
    fun storeHuDetails(data: List<HUDetail>?): String {
        return when {
            data.isNullOrEmpty() -> ""
            else -> Gson().toJson(data)
        }
    }

    @TypeConverter
    fun getHuDetails(data: String?): List<HUDetail>? {
        return when {
            data == null -> null
            data.isEmpty() -> listOf()
            else -> Gson().fromJson(data, object : TypeToken<List<HUDetail>>() {}.type)
        }
    }
}
