/*
 * Loads the call-status reason strings that were saved in the local store as a JSON array.
 */
package com.garlafen.ondemand.riderapp.domain.usecase.appsettings

import com.garlafen.ondemand.core.interactor.LocalStore
import com.garlafen.ondemand.riderapp.interactor.usecase.appsettings.FetchCallReasonListUseCase
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json

class FetchCallReasonListUseCaseImpl(
    private val localStore: LocalStore
) : FetchCallReasonListUseCase {
    override fun invoke(): List<String> {
        val data = localStore.getValue("SHARED_PREF_CALL_STATUS_REASONS_LIST", "")
        // An empty stored value, including the empty default for a missing key, gives an empty
        // list; any other text must be a JSON array of strings or decoding throws.
        return if (data.isEmpty()) {
            emptyList()
        } else {
            Json.decodeFromString(ListSerializer(String.serializer()), data)
        }
    }
}
