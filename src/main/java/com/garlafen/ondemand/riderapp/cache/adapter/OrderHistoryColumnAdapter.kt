/*
 * Stores order history event lists as JSON text with the default Json instance. The same list
 * serializer is used in both directions, so a stored list decodes back into the same entries. Text
 * that is not a valid JSON list of events makes decode throw.
 */
package com.garlafen.ondemand.riderapp.cache.adapter

import app.cash.sqldelight.ColumnAdapter
import com.garlafen.ondemand.riderapp.framework.data.orderhistory.DominoEventModel
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

val event_detailsAdapter = object :
    ColumnAdapter<List<DominoEventModel>, String> {
    override fun decode(databaseValue: String): List<DominoEventModel> {
        return Json.decodeFromString(
            ListSerializer(DominoEventModel.serializer()),
            databaseValue
        )
    }

    override fun encode(value: List<DominoEventModel>): String {
        return Json.encodeToString(ListSerializer(DominoEventModel.serializer()), value)
    }
}
