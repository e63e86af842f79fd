/*
 * Stores an UndeliveredReason in a Room column as a Gson JSON string and rebuilds it from that
 * string on read. A null reason is stored as null and read back as null, and every call builds a
 * new Gson.
 */
package com.garlafen.dtdc.riderapp.db_helpers

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.garlafen.dtdc.riderapp.models.UndeliveredReason

class ReasonConverter {

    @TypeConverter
    fun getReason(reason: UndeliveredReason?): String? {
        if (reason == null) {
            return null
        }
        val gson = Gson()
        return gson.toJson(reason).toString()
    }

    @TypeConverter
    fun setReason(jsonString: String?): UndeliveredReason? {
        if (jsonString == null) {
            return null
        }
        val type = object : TypeToken<UndeliveredReason>() {}.type
        val gson = Gson()
        // Invalid JSON throws from fromJson, while JSON fields that UndeliveredReason does not
        // declare are skipped.
        return gson.fromJson(jsonString, type)

    }
}
