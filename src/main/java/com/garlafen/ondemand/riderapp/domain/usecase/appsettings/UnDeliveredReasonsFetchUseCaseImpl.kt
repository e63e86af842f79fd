/*
 * Reads the stored undelivered-reason list from the local store, decodes it as a JSON array of
 * id-name pairs and turns each entry into an UndeliveredReason with the same id and name.
 */
package com.garlafen.ondemand.riderapp.domain.usecase.appsettings

import com.garlafen.ondemand.core.interactor.LocalStore
import com.garlafen.ondemand.riderapp.framework.network.model.login.GenericIdName
import com.garlafen.ondemand.riderapp.framework.network.model.login.UndeliveredReason
import com.garlafen.ondemand.riderapp.interactor.usecase.appsettings.UndeliveredReasonsFetchUseCase
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

internal class UnDeliveredReasonsFetchUseCaseImpl(
    private val localStore: LocalStore
) : UndeliveredReasonsFetchUseCase {
    override fun invoke(): List<UndeliveredReason> = getUnDeliveredReasons()
    /**
     * Decoding errors are not caught here, so they reach the caller.
     */
    private fun getUnDeliveredReasons() = Json.decodeFromString(
        ListSerializer(GenericIdName.serializer()),
        localStore.getValue("SHARED_PREF_UNDELIVERED_REASONS", "")
    ).map { UndeliveredReason(it.id, it.name) }
}
