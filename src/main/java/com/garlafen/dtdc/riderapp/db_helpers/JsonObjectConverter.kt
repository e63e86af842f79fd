/*
 * Room converters for a Gson JsonObject. A null object is written as an empty string, and both
 * null and empty text read back as null.
 */
package com.garlafen.dtdc.riderapp.db_helpers

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.JsonObject

class JsonObjectConverter {
    @TypeConverter
    fun storeJsonObject(data: JsonObject?): String {
        return when {
            data == null -> ""
            else -> Gson().toJson(data)
        }
    }

    @TypeConverter
    fun getJsonObject(data: String?): JsonObject? {
        return when {
            data == null || data.isEmpty() -> null
            else -> Gson().fromJson(data, JsonObject::class.java)
        }
    }
}
