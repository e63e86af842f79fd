/*
 * Stores a TaskExtraDetails value in one text column as JSON, using the shared JsonHelper.json for
 * both directions.
 */
package io.garlafen.mobileapp.db.adapter

import app.cash.sqldelight.ColumnAdapter
import com.garlafen.ondemand.core.framework.util.JsonHelper
import io.garlafen.mobileapp.interactor.model.TaskExtraDetails
import kotlinx.serialization.encodeToString

class ExtraDetailsAdapter: ColumnAdapter<TaskExtraDetails, String> {
    override fun decode(databaseValue: String): TaskExtraDetails {
        // Text that is not valid JSON for this type makes decoding throw instead of returning a
        // value.
        return JsonHelper.json.decodeFromString(databaseValue)
    }

    override fun encode(value: TaskExtraDetails): String {
        return JsonHelper.json.encodeToString(value)
    }
}
