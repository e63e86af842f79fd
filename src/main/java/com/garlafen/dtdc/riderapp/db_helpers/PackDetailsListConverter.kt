/*
 * Room converters for PackDetail lists. Both are named setPackDetail and are told apart only by
 * parameter type. Null passes through as null in both directions, and any other list goes to and
 * from a Gson JSON array.
 */
package com.garlafen.dtdc.riderapp.db_helpers

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.garlafen.dtdc.riderapp.models.PackDetail

class PackDetailsListConverter {

    @TypeConverter
    fun setPackDetail(str: List<PackDetail>?): String? {
        if (str == null) return null
        return Gson().toJson(str).toString()
    }

    @TypeConverter
    fun setPackDetail(str: String?): List<PackDetail>? {
        if (str == null) return null
        val gson = Gson()
        val type = object : TypeToken<List<PackDetail?>?>() {}.type
        return gson.fromJson<List<PackDetail>>(str, type)
    }
}
