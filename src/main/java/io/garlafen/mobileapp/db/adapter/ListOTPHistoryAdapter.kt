/*
 * Keeps a whole list of OtpHistory entries in one text column as a JSON array, each element
 * written and read with OtpHistory's generated serializer.
 */
package io.garlafen.mobileapp.db.adapter

import app.cash.sqldelight.ColumnAdapter
import com.garlafen.ondemand.core.framework.util.JsonHelper
import io.garlafen.mobileapp.interactor.model.OtpHistory
import kotlinx.serialization.builtins.ListSerializer

class ListOTPHistoryAdapter:ColumnAdapter <List<OtpHistory>, String> {
    override fun decode(databaseValue: String): List<OtpHistory> {
        // Stored text that is malformed or does not match OtpHistory's shape throws here rather
        // than yielding an empty list.
        return JsonHelper.json.decodeFromString(ListSerializer(OtpHistory.serializer()),databaseValue)
    }

    override fun encode(value: List<OtpHistory>): String {
        return JsonHelper.json.encodeToString(ListSerializer(OtpHistory.serializer()),value)
    }
}
