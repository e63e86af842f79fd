/*
 * Room type converter that stores a list of PieceDetails as a Gson JSON string and parses it back.
 * Both methods are named setPieceDetails and are told apart only by their parameter and return
 * types. Null maps to null.
 */
package com.garlafen.dtdc.riderapp.db_helpers

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.garlafen.dtdc.riderapp.models.PieceDetails

class PieceDetailListConverter {


    @TypeConverter
    fun setPieceDetails(pieceDetails: List<PieceDetails>?): String? {
        if (pieceDetails == null) {
            return null
        }
        val gson = Gson()
        return gson.toJson(pieceDetails).toString()

    }

    @TypeConverter
    fun setPieceDetails(jsonString: String?): List<PieceDetails>? {
        if (jsonString == null) {
            return null
        }
        // The generic TypeToken is needed so the parsed elements are built as PieceDetails objects
        // rather than untyped maps.
        val type = object : TypeToken<List<PieceDetails>>() {}.type
        val gson = Gson()
        return gson.fromJson(jsonString, type)

    }
}
