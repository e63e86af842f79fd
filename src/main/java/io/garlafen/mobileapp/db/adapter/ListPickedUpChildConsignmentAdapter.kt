/*
 * Keeps a list of PickedUpChildConsignment entries in one text column as a JSON array, returned as
 * an ArrayList so callers can modify it after loading.
 */
package io.garlafen.mobileapp.db.adapter

import app.cash.sqldelight.ColumnAdapter
import com.garlafen.ondemand.core.framework.util.JsonHelper
import io.garlafen.mobileapp.domain.model.PickedUpChildConsignment
import kotlinx.serialization.builtins.ListSerializer

class ListPickedUpChildConsignmentAdapter : ColumnAdapter<ArrayList<PickedUpChildConsignment>, String> {
    override fun decode(databaseValue: String): ArrayList<PickedUpChildConsignment> {
        // Each element is decoded with PickedUpChildConsignment's generated serializer, then the
        // whole list is cast to ArrayList.
        return JsonHelper.json.decodeFromString(ListSerializer(PickedUpChildConsignment.serializer()),databaseValue) as ArrayList<PickedUpChildConsignment>
    }

    override fun encode(value: ArrayList<PickedUpChildConsignment>): String {
        return JsonHelper.json.encodeToString(ListSerializer(PickedUpChildConsignment.serializer()),value)

    }

}
