/*
 * SQLDelight column adapters for order fields. Models and lists of models are stored as JSON text
 * through the default Json instance, booleans as 0 or 1 longs, and doubles unchanged. Every
 * adapter is a stateless object, so one instance can be shared by any table that registers it. The
 * JSON adapters throw on decode if the stored text is not valid JSON for the target type.
 */
package com.garlafen.ondemand.riderapp.cache.adapter

import app.cash.sqldelight.ColumnAdapter
import com.garlafen.ondemand.riderapp.framework.network.model.login.HUDetail
import com.garlafen.ondemand.riderapp.framework.network.model.login.Location
import com.garlafen.ondemand.riderapp.framework.network.model.login.OnDemandDiscount
import com.garlafen.ondemand.riderapp.framework.network.model.login.PaymentDetails
import com.garlafen.ondemand.riderapp.framework.network.model.login.PieceDetails
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json

/**
 * Decode and encode use the same list serializer, so a list survives a round trip, and an empty
 * list is stored as [].
 */
val paymentDetailsListAdapter = object : ColumnAdapter<List<PaymentDetails>, String> {
    override fun decode(databaseValue: String): List<PaymentDetails> {
        return Json.decodeFromString(ListSerializer(PaymentDetails.serializer()), databaseValue)
    }

    override fun encode(value: List<PaymentDetails>): String {
        return Json.encodeToString(ListSerializer(PaymentDetails.serializer()), value)
    }
}

val piecesDetailsAdapter = object : ColumnAdapter<List<PieceDetails>, String> {
    override fun decode(databaseValue: String): List<PieceDetails> {
        return Json.decodeFromString(ListSerializer(PieceDetails.serializer()), databaseValue)
    }

    override fun encode(value: List<PieceDetails>): String {
        return Json.encodeToString(ListSerializer(PieceDetails.serializer()), value)
    }
}
/**
 * Stores a single discount object rather than a list, so the column holds a JSON object.
 */
val ondemandDiscountAdapter = object : ColumnAdapter<OnDemandDiscount, String> {
    override fun decode(databaseValue: String): OnDemandDiscount {
        return Json.decodeFromString(OnDemandDiscount.serializer(), databaseValue)
    }

    override fun encode(value: OnDemandDiscount): String {
        return Json.encodeToString(OnDemandDiscount.serializer(), value)
    }
}
val huDetailsAdapter = object : ColumnAdapter<List<HUDetail>, String> {
    override fun decode(databaseValue: String): List<HUDetail> {
        return Json.decodeFromString(ListSerializer(HUDetail.serializer()), databaseValue)
    }

    override fun encode(value: List<HUDetail>): String {
        return Json.encodeToString(ListSerializer(HUDetail.serializer()), value)
    }
}
/**
 * The location is kept as one JSON object in a text column, so its fields are not separately
 * queryable in SQL.
 */
val locationAdapter = object : ColumnAdapter<Location, String> {
    override fun decode(databaseValue: String): Location {
        return Json.decodeFromString(Location.serializer(), databaseValue)
    }

    override fun encode(value: Location): String {
        return Json.encodeToString(Location.serializer(), value)
    }
}
// Stored as a JSON array, so an entry may hold commas. Rows stored earlier as comma-terminated
// entries (or "") end in no "]" and are still read as before; empty entries are dropped there.
val order_instructionsAdapter = object : ColumnAdapter<List<String>, String> {
    override fun decode(databaseValue: String): List<String> {
        // For example, "a,,b," does not end in "]", so it is split into a, "", b and "". The
        // filter then leaves [a, b].
        if (databaseValue.endsWith("]")) return Json.decodeFromString(ListSerializer(String.serializer()), databaseValue)
        return databaseValue.split(",").filter { it.isNotEmpty() }.toList()
    }

    // ["a", "b"] encodes to ["a","b"]. An empty list encodes to [] and decodes back to an empty list.
    override fun encode(value: List<String>): String {
        return Json.encodeToString(ListSerializer(String.serializer()), value)
    }
}
val booleanToLongAdapter = object : ColumnAdapter<Boolean, Long> {
    override fun decode(databaseValue: Long): Boolean {
        // Only exactly 1 reads as true; 0 or any other stored number reads as false.
        return databaseValue == 1L
    }

    override fun encode(value: Boolean): Long {
        return if (value) 1L else 0L
    }
}
/**
 * Returns the value unchanged in both directions.
 */
val doubleToKotlinDoubleAdapter = object : ColumnAdapter<Double, Double> {
    override fun decode(databaseValue: Double): Double {
        return databaseValue
    }

    override fun encode(value: Double): Double {
        return value
    }

}
