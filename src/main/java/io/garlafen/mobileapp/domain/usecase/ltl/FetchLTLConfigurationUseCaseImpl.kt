package io.garlafen.mobileapp.domain.usecase.ltl

import com.garlafen.ondemand.core.framework.util.JsonHelper
import com.garlafen.ondemand.core.interactor.LocalStore

import io.garlafen.mobileapp.domain.model.appconfiguration.LtlDeliveryConfig
import io.garlafen.mobileapp.interactor.usecase.ltl.FetchLTLConfigurationUseCase

class FetchLTLConfigurationUseCaseImpl(
    private val localStore: LocalStore,
) : FetchLTLConfigurationUseCase {

    /**
     * Both flags default to false. Text that isn't valid JSON for LtlDeliveryConfig makes
     * decodeFromString throw, and nothing here catches it.
     */
    override fun invoke(): FetchLTLConfigurationUseCase.Output {
        val allowLateDelivery: Boolean
        val allowPartialDelivery: Boolean
        // Fetch the configuration from local storage
        val value = localStore.getValue("ltl_delivery_config", "");

        // An empty string is the fallback for a missing key, so an unset config skips decoding.
        if (value.isEmpty()) {
            // If the value is empty, set both allowLateDelivery and allowPartialDelivery to false
            return FetchLTLConfigurationUseCase.Output(allowLateDelivery = false, allowLatePartialDelivery = false)
        }

        // Decode the JSON string to LtlDeliveryConfig object
        val ltlDeliveryConfig: LtlDeliveryConfig? =
            JsonHelper.json.decodeFromString(LtlDeliveryConfig.serializer(), value)

        // If ltlDeliveryConfig or a flag is null, use default values (both false)
        allowLateDelivery = ltlDeliveryConfig?.allowLateDelivery ?: false
        allowPartialDelivery = ltlDeliveryConfig?.allowPartialDelivery ?: false

        // Return the result as the output
        return FetchLTLConfigurationUseCase.Output(
            allowLateDelivery = allowLateDelivery,
            allowLatePartialDelivery = allowPartialDelivery
        )
    }
}
