/*
 * Stores a Location as a JSON object in one text column via Location's generated serializer.
 */
package io.garlafen.mobileapp.db.adapter

import app.cash.sqldelight.ColumnAdapter
import com.garlafen.ondemand.core.framework.util.JsonHelper
import io.garlafen.mobileapp.interactor.model.Location

class LocationAdapter : ColumnAdapter<Location, String> {
    override fun decode(databaseValue: String): Location {
        return JsonHelper.json.decodeFromString(Location.serializer(),databaseValue as String)
    }

    override fun encode(value: Location): String {
        // Encoding uses the same serializer as decode, so the stored text reads back as an equal
        // Location.
        return JsonHelper.json.encodeToString(Location.serializer(),value)
    }
}
