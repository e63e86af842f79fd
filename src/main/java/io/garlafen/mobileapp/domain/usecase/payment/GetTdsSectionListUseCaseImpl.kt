/*
 * Returns the TDS percentage choices, but only when IsShowTdsSectionUseCase says the section is
 * shown; otherwise the list is null. The choices come from the JSON stored under
 * "ltl_delivery_config". The fixed list 1.0, 1.5 and 2.0 is used when that JSON has no
 * tdsPercentage or an empty one.
 */
package io.garlafen.mobileapp.domain.usecase.payment

import com.garlafen.ondemand.core.interactor.LocalStore

import io.garlafen.mobileapp.domain.model.appconfiguration.LtlDeliveryConfig
import io.garlafen.mobileapp.interactor.usecase.payment.GetTdsSectionListUseCase
import io.garlafen.mobileapp.interactor.usecase.payment.IsShowTdsSectionUseCase

import kotlinx.serialization.json.Json

class GetTdsSectionListUseCaseImpl(
    private val localStore: LocalStore,
    private val isShowTdsSectionUseCase: IsShowTdsSectionUseCase
): GetTdsSectionListUseCase {

    override suspend fun invoke(input: GetTdsSectionListUseCase.Input): GetTdsSectionListUseCase.Output {
        val isShowTdsSection = isShowTdsSectionUseCase.invoke()
        // The config is decoded even when the section is hidden. When the key is missing, "{}" is
        // decoded, and malformed stored JSON makes decodeFromString throw out of this method.
        val ltlDeliveryConfig = Json.decodeFromString(
            LtlDeliveryConfig.serializer(),
            localStore.getValue(
                "ltl_delivery_config",
                "{}"
            )
        )
        if (isShowTdsSection.isShow){
            // A stored empty list counts like a missing one: [] yields [1.0, 1.5, 2.0].
            val tdsPercentageList =  when (ltlDeliveryConfig.tdsPercentage.isNullOrEmpty()) {
                true -> {
                    arrayListOf(1.0, 1.5, 2.0)
                }
                else -> {
                    ltlDeliveryConfig.tdsPercentage
                }
            }
            return GetTdsSectionListUseCase.Output(
                tdsPercentList = tdsPercentageList
            )
        }

        // A hidden section returns null rather than an empty list, so callers can tell "not shown"
        // apart from "no choices".
        return GetTdsSectionListUseCase.Output(
            tdsPercentList = null
        )
    }
}
