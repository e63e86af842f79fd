/*
 * Keeps a list of PaymentMode values in one text column as a JSON array, handing it to callers as
 * a mutable ArrayList.
 */
package io.garlafen.mobileapp.db.adapter

import app.cash.sqldelight.ColumnAdapter
import com.garlafen.ondemand.core.framework.util.JsonHelper
import io.garlafen.mobileapp.domain.model.PaymentMode
import kotlinx.serialization.builtins.ListSerializer

class ListPaymentMode : ColumnAdapter<ArrayList<PaymentMode>, String> {
    override fun decode(databaseValue: String): ArrayList<PaymentMode> {
        return JsonHelper.json.decodeFromString(ListSerializer(PaymentMode.serializer()),databaseValue) as ArrayList<PaymentMode>
    }

    override fun encode(value: ArrayList<PaymentMode>): String {
        // An ArrayList is a List, so the generic List serializer writes it without any conversion.
        return JsonHelper.json.encodeToString(ListSerializer(PaymentMode.serializer()),value)

    }

}
