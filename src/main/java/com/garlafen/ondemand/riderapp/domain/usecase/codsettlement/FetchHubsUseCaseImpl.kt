/*
 * Gathers the worker's hub setup from LocalStore into one FetchHubsUseCase.Output: the default hub
 * code, the currency symbol and the child hub list, which is stored as JSON. Each value is read
 * fresh on every call, with an empty string as the fallback.
 */
package com.garlafen.ondemand.riderapp.domain.usecase.codsettlement

import com.garlafen.ondemand.core.interactor.LocalStore
import com.garlafen.ondemand.riderapp.framework.network.model.login.ChildHubModel
import com.garlafen.ondemand.riderapp.interactor.usecase.codsettlement.FetchHubsUseCase
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

class FetchHubsUseCaseImpl(
    private val localStore: LocalStore
) : FetchHubsUseCase {
    override operator fun invoke(): FetchHubsUseCase.Output {
        return getHubs()
    }

    private fun getHubs(): FetchHubsUseCase.Output {
        val workerHubCode = localStore.getValue("HUB_CODE", "")
        val currencySymbol = localStore.getValue("SHARED_PREF_CURRENY_SYMBOL", "")
        val childHubModelJson = localStore.getValue(
            "SHARED_PREF_LIST_CHILD_HUB", ""
        )
        println("\n\nSHARED_PREF_CHILD_HUB_LIST: $childHubModelJson \n\n")
        // An empty stored hub JSON yields an empty hubList; any non-empty text must decode as a
        // ChildHubModel array, or decodeFromString throws.
        val hubList: List<ChildHubModel> = if (childHubModelJson.isEmpty()) emptyList() else Json.decodeFromString(
            ListSerializer(
                ChildHubModel.serializer()
            ), childHubModelJson
        )
        return FetchHubsUseCase.Output(
            currencySymbol = currencySymbol,
            defaultHub = workerHubCode,
            hubList = hubList
        )
    }
}
