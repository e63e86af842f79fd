/*
 * Room converters for a list of JsonObject. A null list is written as an empty string, and null or
 * empty text reads back as null. An empty list is written as "[]" and reads back as an empty list.
 */
package com.garlafen.dtdc.riderapp.db_helpers

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.JsonObject

class JsonObjectListConverter {
    @TypeConverter
    fun storeJsonObject(data: List<JsonObject>?): String {
        return when {
            data == null -> ""
            else -> Gson().toJson(data)
        }
    }

    @TypeConverter
    fun getJsonObject(data: String?): List<JsonObject>? {
        return when {
            data == null || data.isEmpty() -> null
            else -> Gson().fromJson(
                data,
                Array<JsonObject>::class.java
            ).toList()
        }
    }
}
