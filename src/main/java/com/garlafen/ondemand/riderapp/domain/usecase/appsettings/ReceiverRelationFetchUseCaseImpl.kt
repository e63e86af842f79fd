/*
 * Loads the receiver relation options that were saved as a JSON array and decodes each entry into
 * a RelationData.
 */
package com.garlafen.ondemand.riderapp.domain.usecase.appsettings

import com.garlafen.ondemand.core.interactor.LocalStore
import com.garlafen.ondemand.riderapp.framework.network.model.login.RelationData
import com.garlafen.ondemand.riderapp.interactor.usecase.appsettings.ReceiverRelationFetchUseCase
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

class ReceiverRelationFetchUseCaseImpl(
    private val localStore: LocalStore
): ReceiverRelationFetchUseCase {
    override fun invoke(): List<RelationData> {
        val data = localStore.getValue("SHARED_PREF_RECEIVER_RELATION_LIST", "")
        // An empty stored string gives an empty list; non-empty text that is not a valid
        // RelationData array makes decoding throw to the caller.
        return if (data.isEmpty()) {
            emptyList()
        } else {
            Json.decodeFromString(ListSerializer(RelationData.serializer()), data)
        }
    }
}
