/*
 * Lets Room keep a list of PaymentDetails in one text column by turning it into a Gson JSON array
 * and parsing it back. Null stays null both ways, while an empty list is stored as an empty JSON
 * array.
 */
package com.garlafen.dtdc.riderapp.db_helpers

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.garlafen.dtdc.riderapp.models.PaymentDetails

class PaymentDetailsListConverter {

    @TypeConverter
    fun getPaymentDetailsList(paymentDetails: List<PaymentDetails>?): String? {
        if (paymentDetails == null) {
            return null
        }
        val gson = Gson()
        return gson.toJson(paymentDetails).toString()

    }

    @TypeConverter
    fun setPaymentDetailsList(jsonString: String?): List<PaymentDetails>? {
        if (jsonString == null) {
            return null
        }
        // The TypeToken keeps the generic element type; without it Gson would not know the element
        // class and would build generic maps instead of PaymentDetails objects.
        val type = object : TypeToken<List<PaymentDetails>>() {}.type
        val gson = Gson()
        return gson.fromJson(jsonString, type)

    }
}
