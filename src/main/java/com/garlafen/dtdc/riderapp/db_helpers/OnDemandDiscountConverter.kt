/*
 * Room type converter pair that writes an OnDemandDiscount to a JSON string with Gson and parses
 * it back on read. A null value maps to a null column and back to null, with no shared state
 * between calls.
 */
package com.garlafen.dtdc.riderapp.db_helpers

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.garlafen.dtdc.riderapp.models.OnDemandDiscount

class OnDemandDiscountConverter {


    @TypeConverter
    fun getOnDemandDiscount(onDemandDiscount: OnDemandDiscount?): String? {
        if (onDemandDiscount == null) {
            return null
        }
        val gson = Gson()
        return gson.toJson(onDemandDiscount).toString()
    }


    @TypeConverter
    fun setOnDemandDiscount(jsonString: String?): OnDemandDiscount? {
        if (jsonString == null) {
            return null
        }
        // A stored string that is not valid JSON makes fromJson throw rather than return null, so
        // a bad row fails the query that reads it.
        val type = object : TypeToken<OnDemandDiscount>() {}.type
        val gson = Gson()
        return gson.fromJson(jsonString, type)

    }
}
