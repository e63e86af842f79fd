/*
 * Maps a List<String> column to JSON array text, so list order and duplicates survive the round
 * trip unchanged.
 */
package io.garlafen.mobileapp.db.adapter

import app.cash.sqldelight.ColumnAdapter
import com.garlafen.ondemand.core.framework.util.JsonHelper
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

class GenericListStringAdapter : ColumnAdapter<List<String>, String> {

    override fun decode(databaseValue: String): List<String> =
        JsonHelper.json.decodeFromString(ListSerializer(String.serializer()), databaseValue)

    override fun encode(value: List<String>): String =
        JsonHelper.json.encodeToString(ListSerializer(String.serializer()), value)

}
