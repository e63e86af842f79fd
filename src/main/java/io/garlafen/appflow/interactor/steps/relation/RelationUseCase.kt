package io.garlafen.appflow.interactor.steps.relation

import com.garlafen.ondemand.core.framework.util.JsonHelper
import io.garlafen.appflow.domain.model.receiverrelation.AddressTypeListItem
import io.garlafen.appflow.domain.model.receiverrelation.RelationListItem
import io.garlafen.appflow.interactor.steps.OutputSerialization
import io.garlafen.appflow.interactor.steps.StepUseCase
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Captures recipient relationship and address type.
 *
 * [Config] describes the prefilled recipient values plus the [Config.addressTypes] catalogue while [Output]
 * surfaces the selected values.
 */
interface RelationUseCase : StepUseCase<RelationUseCase.Config, RelationUseCase.Ui, RelationUseCase.Output> {
    /**
     * Wire-format configuration of the step; every field is optional.
     *
     * @property addressTypes Catalogue of address categories the user can select from.
     */
    @Serializable
    data class Config(
        @SerialName("recipient_name") val recipientName: String? = null,
        @SerialName("recipient_phone") val recipientPhone: String? = null,
        @SerialName("recipient_relationship") val recipientRelationship: String? = null,
        @SerialName("receiver_relation_list") val receiverRelationList: List<RelationListItem>? = null,
        @SerialName("address_type") val addressType: String? = null,
        @SerialName("recipient_signature") val recipientSignature: String? = null,
        @SerialName("success_recipient_phone") val successRecipientPhone: String? = null,
        @SerialName("success_recipient_name") val successRecipientName: String? = null,
        @SerialName("success_address_type") val successAddressType: String? = null,
        @SerialName("address_type_list") val addressTypes: List<AddressTypeListItem>? = null,
        @SerialName("success_recipient_relationship") val successRecipientRelationship: String? = null,
        @SerialName("success_recipient_signature") val successRecipientSignature: String? = null,
    )

    /**
     * Serializable values captured by the relation form.
     *
     * @property relation Selected relationship.
     * @property addressType Selected address type.
     * @property receiverName Recipient name.
     * @property receiverPhone Recipient phone.
     * @property receiverId Receiver identifier.
     * @see OutputSerialization
     */
    @Serializable
    data class Output(
        val relation: String,
        val addressType: String,
        val receiverName: String,
        val receiverPhone: String,
        val receiverId: String,
    ) : OutputSerialization {
        /** Serializes this output to a JSON string. */
        override fun convertToString(): String {
            // Output has no @SerialName, so the JSON keys are the Kotlin property names in
            // camelCase ("relation", "addressType", "receiverName", "receiverPhone",
            // "receiverId"), unlike Config's snake_case keys. Renaming a property changes the
            // emitted key. Every field is a non-null String, so all five are always written.
            return JsonHelper.json.encodeToString(Output.serializer(), this)
        }
    }

    /**
     * UI settings for the step, passed as the Ui type argument of StepUseCase. The title comes
     * from the "pretty_name" key and is null when that key is absent.
     */
    @Serializable
    data class Ui(
        @SerialName("pretty_name") val title: String? = null,
    )
}
