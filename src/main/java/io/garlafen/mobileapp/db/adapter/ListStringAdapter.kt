/*
 * Maps an ArrayList<String> column to JSON array text, doing the same conversion as
 * GenericListStringAdapter but for the mutable ArrayList type.
 */
package io.garlafen.mobileapp.db.adapter

import app.cash.sqldelight.ColumnAdapter
import com.garlafen.ondemand.core.framework.util.JsonHelper
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

class ListStringAdapter: ColumnAdapter<ArrayList<String>, String> {
    override fun decode(databaseValue: String): ArrayList<String> {
        // An empty stored array decodes to an empty list, not null.
        return JsonHelper.json.decodeFromString(ListSerializer(String.serializer()),databaseValue) as ArrayList<String>;
    }

    override fun encode(value: ArrayList<String>): String {
        return JsonHelper.json.encodeToString(ListSerializer(String.serializer()),value);
    }

}
