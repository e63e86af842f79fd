/*
 * Two Room type converters turn a nullable string list into JSON text and back with Gson, and pass
 * null through unchanged in both directions.
 */
package com.garlafen.dtdc.riderapp.db_helpers

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/** Stores a list of strings (reference numbers, ids, URLs) as a JSON array. */
class StringListConverter {

    companion object {
        @TypeConverter
        @JvmStatic
        fun getString(list: List<String>?): String? {
            if (list == null) {
                return null
            }
            return Gson().toJson(list)
        }

        @TypeConverter
        @JvmStatic
        fun setString(jsonString: String?): List<String>? {
            // An empty string reads back as null, not as an empty list; an empty list is written
            // as "[]" and reads back as an empty list.
            if (jsonString.isNullOrEmpty()) {
                return null
            }
            // The anonymous TypeToken keeps the List of String element type at runtime so Gson can
            // build a typed list.
            val type = object : TypeToken<List<String>>() {}.type
            return Gson().fromJson(jsonString, type)
        }
    }
}
