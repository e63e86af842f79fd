/*
 * Holds the serializable data shapes for a step in which a pickup customer is chosen and an
 * address is returned. Config supplies the customer list and Ui the display title.
 * IntermediateInput carries the selection event and IntermediateOutput the candidate addresses
 * sent back. Output holds the final result and turns itself into JSON using the shared JsonHelper
 * format.
 */
package io.garlafen.appflow.interactor.steps.fetchAddress

import com.garlafen.ondemand.core.framework.util.JsonHelper
import io.garlafen.appflow.domain.model.fetchAddress.AddressData
import io.garlafen.appflow.domain.model.fetchAddress.PickupCustomer
import io.garlafen.appflow.interactor.steps.OutputSerialization
import io.garlafen.appflow.interactor.steps.StepUseCase
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.StringFormat
import kotlinx.serialization.encodeToString

interface FetchAddressUseCase :
    StepUseCase<FetchAddressUseCase.Config, FetchAddressUseCase.Ui, FetchAddressUseCase.Output> {

    @Serializable
    data class Output @OptIn(ExperimentalSerializationApi::class) constructor(
        @SerialName("customer_name") val customer: PickupCustomer? = null,
        @SerialName("customer_address") val customerAddress: AddressData? = null
    ) : OutputSerialization {
        override fun convertToString(): String {
            // Field keys in the encoded text come from the SerialName values, such as
            // customer_address. Whether null fields are written depends on the settings of
            // JsonHelper.json.
            val json: StringFormat = JsonHelper.json
            return json.encodeToString(this)
        }
    }


    @Serializable
    data class Config @OptIn(ExperimentalSerializationApi::class) constructor(
        @SerialName("customer_data") val customerData: List<PickupCustomer> = arrayListOf()
    )

    @Serializable
    data class Ui @OptIn(ExperimentalSerializationApi::class) constructor(
        @SerialName(value = "pretty_name") val title: String? = null
    )

    /**
     * Because the class is sealed, its subclasses are encoded polymorphically, with a class
     * discriminator marking which subclass is present.
     */
    @Serializable
    sealed class IntermediateInput @OptIn(ExperimentalSerializationApi::class) constructor() {
        @Serializable
        data class CustomerSelected @OptIn(ExperimentalSerializationApi::class) constructor(
            @SerialName(value = "customer_id") val customerId: String? = null,
            @SerialName(value = "adhoc_type") val adhocType: String = "pickup"
        ) : IntermediateInput()
    }

    @Serializable
    sealed class IntermediateOutput @OptIn(ExperimentalSerializationApi::class) constructor() {
        @Serializable
        data class OnAddressFetch @OptIn(ExperimentalSerializationApi::class) constructor(
            @SerialName(value = "address_data") val addressData: List<AddressData>? = null,
        ) : IntermediateOutput()
    }
}
