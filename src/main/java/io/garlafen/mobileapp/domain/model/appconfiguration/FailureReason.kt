/*
 * Holds one failure reason decoded with kotlinx.serialization, with id and name set through the
 * constructor and the flags, category and configs set as mutable body properties. Its name is what
 * it exposes as its item name.
 */
package io.garlafen.mobileapp.domain.model.appconfiguration

import io.garlafen.appflow.domain.model.appconfiguration.DeliveryProcessValue
import io.garlafen.appflow.domain.model.appconfiguration.FailedPodConfig
import io.garlafen.appflow.interactor.data.ExposedItemName
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FailureReason(val id: String = "",
                         val name: String = ""): ExposedItemName {
    /**
     * Body properties are left out of the data class's equals, hashCode, copy and toString, so two
     * reasons with the same id and name compare equal.
     */
    @SerialName("type")
    var type: String = ""
    @SerialName("is_ndr")
    var isNdr: Boolean? = false
    @SerialName("is_npr")
    var isNpr: Boolean? = false
    @SerialName("is_partial_delivery")
    var isPartialDelivery: Boolean? = false

    @SerialName("reason_category_id")
    var reasonCategoryId: String = ""

    @SerialName("reschedule_delivery")
    var rescheduleDelivery: Boolean? = false
    @SerialName("show_for_cod")
    var showForCod: Boolean? = false


    @SerialName("delivery_process_config")
    var deliveryProcessConfig: List<DeliveryProcessValue>? = listOf()

    @SerialName("failedPodConfig")
    var failedPodConfig: FailedPodConfig? = null

    override val exposedItemName: String get() {
        return name
    }

}
