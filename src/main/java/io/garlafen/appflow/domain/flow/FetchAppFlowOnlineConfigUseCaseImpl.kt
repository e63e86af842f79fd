/*
 * Reads the "online_config" JSON from local storage and decodes it into a map of string keys to
 * string lists. A null value falls back to "{}", which gives an empty map, while malformed JSON
 * makes decodeFromString throw.
 */
package io.garlafen.appflow.domain.flow

import com.garlafen.ondemand.core.interactor.LocalStore

import io.garlafen.appflow.interactor.flow.FetchFlowOnlineConfigUseCase

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json

class FetchAppFlowOnlineConfigUseCaseImpl(private val localStore: LocalStore) : FetchFlowOnlineConfigUseCase {

    override suspend fun invoke(): FetchFlowOnlineConfigUseCase.Output {
        val store = localStore.getValue("online_config", "{}") ?: "{}"

        val data = Json.decodeFromString<Map<String, List<String>>>(
            MapSerializer(String.serializer(), ListSerializer(String.serializer())), store
        )
        return FetchFlowOnlineConfigUseCase.Output(data)
    }

}
