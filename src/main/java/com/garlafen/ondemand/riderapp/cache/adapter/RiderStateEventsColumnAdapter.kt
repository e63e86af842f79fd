/*
 * Converts list and object values to and from text columns for SQLDelight. Reference numbers are
 * stored as comma-terminated text. Payment, discount, undelivered-reason, relation, handling-unit
 * and piece values are stored as JSON through the default kotlinx Json instance. Each adapter
 * pairs an encode with a matching decode, so a value written to a column reads back as an equal
 * value.
 */
package com.garlafen.ondemand.riderapp.cache.adapter

import app.cash.sqldelight.ColumnAdapter
import com.garlafen.ondemand.riderapp.framework.network.model.login.HUDetail
import com.garlafen.ondemand.riderapp.framework.network.model.login.PaymentDetails
import com.garlafen.ondemand.riderapp.framework.network.model.login.PieceDetails
import com.garlafen.ondemand.riderapp.framework.network.model.login.RelationData
import com.garlafen.ondemand.riderapp.framework.network.model.login.UndeliveredReason
import com.garlafen.ondemand.riderapp.framework.network.model.riderevent.Discount
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

// Stored as a comma-terminated list; empty entries are dropped on decode
val reference_numbersAdapter = object : ColumnAdapter<List<String>, String> {
    // The split leaves an empty last entry, which the filter drops: "A,B," becomes ["A","B",""]
    // and then [A,B], and an empty column gives an empty list. A reference number that contains a
    // comma comes back as two entries.
    override fun decode(databaseValue: String): List<String> {
        return databaseValue.split(",").filter { it.isNotEmpty() }.toMutableList()
    }

    override fun encode(value: List<String>): String {
        val flattenedRefernceNumber = StringBuilder()
        // Every entry, the last one included, gets a trailing comma, so [A,B] becomes "A,B," and
        // an empty list becomes an empty string.
        value.forEach { flattenedRefernceNumber.append("$it,") }
        return flattenedRefernceNumber.toString()
    }
}

/**
 * These JSON adapters use the default Json configuration, so decode throws a
 * SerializationException on malformed text or on keys the model class does not declare.
 */
val payment_detailsAdapter = object : ColumnAdapter<List<PaymentDetails>, String> {
    override fun decode(databaseValue: String): List<PaymentDetails> {
        return Json.decodeFromString<List<PaymentDetails>>(databaseValue)
    }

    override fun encode(value: List<PaymentDetails>): String =
        Json.encodeToString(value)
}

val discountAdapter = object : ColumnAdapter<Discount, String> {
    override fun decode(databaseValue: String): Discount {
        return Json.decodeFromString(databaseValue)
    }

    override fun encode(value: Discount): String {
        return Json.encodeToString(value)
    }
}

/**
 * This adapter converts values exactly the way reasonAdapter below does; each is a separate object
 * that a different column can be wired to.
 */
val partialDeliveryReasonAdapter = object : ColumnAdapter<UndeliveredReason, String> {
    override fun decode(databaseValue: String): UndeliveredReason {
        return Json.decodeFromString(databaseValue)
    }

    override fun encode(value: UndeliveredReason): String {
        return Json.encodeToString(value)
    }
}
val reasonAdapter = object : ColumnAdapter<UndeliveredReason, String> {
    override fun decode(databaseValue: String): UndeliveredReason {
        return Json.decodeFromString(databaseValue)
    }

    override fun encode(value: UndeliveredReason): String {
        return Json.encodeToString(value)
    }
}

val receiver_relationAdapter = object : ColumnAdapter<RelationData, String> {
    override fun decode(databaseValue: String): RelationData {
        return Json.decodeFromString(databaseValue)
    }

    override fun encode(value: RelationData): String {
        return Json.encodeToString(value)
    }
}

val hu_detailsAdapter = object : ColumnAdapter<List<HUDetail>, String> {
    override fun decode(databaseValue: String): List<HUDetail> {
        return Json.decodeFromString<List<HUDetail>>(databaseValue)
    }

    override fun encode(value: List<HUDetail>): String =
        Json.encodeToString(value)
}

/**
 * The line break only splits the declaration; the adapter works like hu_detailsAdapter, but for
 * piece details.
 */
val pieces_status_detailAdapter =
    object : ColumnAdapter<List<PieceDetails>, String> {
        override fun decode(databaseValue: String): List<PieceDetails> {
            return Json.decodeFromString<List<PieceDetails>>(databaseValue)
        }

        override fun encode(value: List<PieceDetails>): String =
            Json.encodeToString(value)
    }
