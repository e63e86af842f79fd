/*
 * Decides whether to show the TDS section. It reads the stored LTL delivery configuration JSON,
 * decodes it into LtlDeliveryConfig and reports whether its tdsPercentage is non-empty.
 */
package io.garlafen.mobileapp.domain.usecase.payment

import io.garlafen.mobileapp.interactor.usecase.payment.IsShowTdsSectionUseCase.Output
import com.garlafen.ondemand.core.interactor.LocalStore
import io.garlafen.mobileapp.domain.model.appconfiguration.LtlDeliveryConfig
import io.garlafen.mobileapp.interactor.usecase.payment.IsShowTdsSectionUseCase
import kotlinx.serialization.json.Json

class IsShowTdsSectionUseCaseImpl(
    private val localStore: LocalStore,
) : IsShowTdsSectionUseCase {
    override suspend operator fun invoke(): Output {
        val jsonAppConfig = localStore.getValue("ltl_delivery_config", "{}") ?: ""
        println("TDS data -> $jsonAppConfig")
        // An empty stored string skips decoding and yields false, while the default "{}" is not
        // empty and so is decoded.
        val ltlDeliveryConfig = if (jsonAppConfig.isNullOrEmpty()) {
            null
        } else {
            // Invalid JSON makes decodeFromString throw, and this method does not catch it.
            Json.decodeFromString(
                LtlDeliveryConfig.serializer(),
                localStore.getValue(
                    "ltl_delivery_config",
                    "{}"
                )
            )
        }
        // A missing config or a null tdsPercentage both give false.
        val isPercentageEnabled = ltlDeliveryConfig?.tdsPercentage?.isNotEmpty() ?: false
        return Output(isPercentageEnabled)
    }

}
