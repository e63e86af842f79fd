/*
 * Reads the JSON that CacheSupportConfigsUseCaseImpl stored under the "SHARED_PREF_RIDER_HELPDESK"
 * key and decodes it into a list of helpdesk configs. Both classes must use the same key and a
 * compatible serializer. Decoding problems never reach the caller.
 */
package com.garlafen.ondemand.riderapp.domain.usecase.support

import com.garlafen.ondemand.core.framework.util.JsonHelper
import com.garlafen.ondemand.core.interactor.LocalStore
import com.garlafen.ondemand.core.interactor.crashlytics.reportException
import com.garlafen.ondemand.riderapp.interactor.usecase.support.FetchSupportConfigsUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.support.model.RiderHelpdeskConfig
import kotlinx.serialization.builtins.ListSerializer

class FetchSupportConfigsUseCaseImpl(private val localStore: LocalStore) :
    FetchSupportConfigsUseCase {

    override fun invoke(): List<RiderHelpdeskConfig> {
        // If nothing has been cached yet, the empty default is what gets parsed.
        val riderHelpdeskConfigJson = localStore.getValue("SHARED_PREF_RIDER_HELPDESK", "")
        return parseConfig(riderHelpdeskConfigJson)
    }

    private fun parseConfig(jsonString: String): List<RiderHelpdeskConfig> {
        // Decoding uses the shared JsonHelper.json settings rather than the default Json that the
        // caching side encodes with.
        return try {
            JsonHelper.json.decodeFromString(
                ListSerializer(RiderHelpdeskConfig.serializer()),
                jsonString
            )
        } catch (e: Exception) {
            e.reportException()
            emptyList()
        }
    }

}
