/*
 * Keeps a list of PieceObject entries in one text column as a JSON array and hands it back as an
 * ArrayList.
 */
package io.garlafen.mobileapp.db.adapter

import app.cash.sqldelight.ColumnAdapter
import com.garlafen.ondemand.core.framework.util.JsonHelper
import io.garlafen.mobileapp.interactor.model.PieceObject
import kotlinx.serialization.builtins.ListSerializer

class ListPieceAdapter : ColumnAdapter<ArrayList<PieceObject>, String> {
    override fun decode(databaseValue: String): ArrayList<PieceObject> {
        return JsonHelper.json.decodeFromString(ListSerializer(PieceObject.serializer()),databaseValue) as ArrayList<PieceObject>
    }

    override fun encode(value: ArrayList<PieceObject>): String {
        // Element order is preserved, so the stored array lists pieces in the order the ArrayList
        // held them.
        return JsonHelper.json.encodeToString(ListSerializer(PieceObject.serializer()),value)

    }

}
