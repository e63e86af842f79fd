/*
 * Stores an AttemptProofMapping in one text column as JSON, written and read back through the
 * shared JsonHelper.json instance.
 */
package io.garlafen.mobileapp.db.adapter

import app.cash.sqldelight.ColumnAdapter
import com.garlafen.ondemand.core.framework.util.JsonHelper
import io.garlafen.mobileapp.domain.model.AttemptProofMapping
import kotlinx.serialization.encodeToString

class AttemptProofMappingAdapter: ColumnAdapter <AttemptProofMapping, String>{
    override fun decode(databaseValue: String): AttemptProofMapping {
        // The serializer is inferred from the declared return type.
        return JsonHelper.json.decodeFromString(databaseValue)
    }

    override fun encode(value: AttemptProofMapping): String {
        return JsonHelper.json.encodeToString(value)
    }

}
