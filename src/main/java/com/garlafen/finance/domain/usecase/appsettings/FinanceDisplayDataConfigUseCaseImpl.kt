/*
 * Reads the finance display configuration, stored as a JSON array under a local-store key, logs
 * the raw string to analytics, and returns the entries keyed by their id.
 */
package com.garlafen.finance.domain.usecase.appsettings

import com.garlafen.finance.interactors.usecase.appsettings.FinanceDisplayDataConfigUseCase
import com.garlafen.finance.models.network.FinanceData
import com.garlafen.ondemand.core.interactor.LocalStore
import com.garlafen.ondemand.riderapp.firebase.FirebaseEventHandler
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

class FinanceDisplayDataConfigUseCaseImpl(val localStore: LocalStore) :
    FinanceDisplayDataConfigUseCase {
    override fun invoke(): HashMap<String, FinanceData>? {
        val json = localStore.getValue("SHARED_PREF_FINANCE_SCREEN_DISPLAY_DATA", "")
        FirebaseEventHandler.logFunctionEvent(
            "FinanceDisplayDataConfigUseCaseImpl", mapOf(
                "json" to json
            )
        )
        // A blank value yields null, while a stored empty array yields an empty map.
        if (json.isNotBlank()) {
            val financeData = HashMap<String, FinanceData>()
            // entries without an id are skipped
            Json.decodeFromString(ListSerializer(FinanceData.serializer()), json)
                .map { data -> data.id?.let { financeData.put(it, data) } }
            return financeData
        }
        return null
    }
}
