/*
 * Room type converter that stores a Discount as a Gson JSON string column and rebuilds it when
 * reading. Null passes through as null both ways, and each call creates its own Gson instance.
 */
package com.garlafen.dtdc.riderapp.db_helpers

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.garlafen.dtdc.riderapp.models.Discount

class DiscountConverter {

    @TypeConverter
    fun getDiscount(discount: Discount?): String? {
        if (discount == null) {
            return null
        }
        val gson = Gson()
        return gson.toJson(discount).toString()
    }

    @TypeConverter
    fun setDiscount(jsonString: String?): Discount? {
        if (jsonString == null) {
            return null
        }
        // The token's type is passed to fromJson; malformed JSON makes Gson throw a
        // JsonSyntaxException instead of returning null.
        val type = object : TypeToken<Discount>() {}.type
        val gson = Gson()
        return gson.fromJson(jsonString, type)

    }
}
