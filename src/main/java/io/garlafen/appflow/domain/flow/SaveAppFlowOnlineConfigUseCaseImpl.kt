package io.garlafen.appflow.domain.flow

import com.garlafen.ondemand.core.interactor.LocalStore
import io.garlafen.appflow.interactor.flow.SaveAppFlowOnlineConfigUseCase
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json

class SaveAppFlowOnlineConfigUseCaseImpl(
    private val localStore: LocalStore
) : SaveAppFlowOnlineConfigUseCase {
    override suspend fun invoke(input: SaveAppFlowOnlineConfigUseCase.Input) {
        // Stored as one JSON string under "online_config", keyed by config hash, and null values
        // never reach the encoder. The given hashes replace their own entries only, so hashes
        // stored by an earlier call keep theirs. Example: over {"a":["y"],"d":["z"]},
        // {"a": [], "b": ["x"], "c": null} is stored as {"d":["z"],"b":["x"]}.
        val stored = Json.decodeFromString(
            MapSerializer(String.serializer(), ListSerializer(String.serializer())),
            localStore.getValue("online_config", "{}") ?: "{}"
        )
        localStore.putValue(
            "online_config",
            Json.encodeToString(
                MapSerializer(String.serializer(), ListSerializer(String.serializer()).nullable),
                // Only entries with a non-empty online config list are stored
                (stored + input.onlineConfigList).mapValues {
                    if (it.value.isNullOrEmpty()) null else it.value
                }.filterValues { it != null }
            )
        )
    }

}
