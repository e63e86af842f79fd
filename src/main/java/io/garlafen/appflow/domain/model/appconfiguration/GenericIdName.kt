/*
 * Holds one configuration entry decoded from JSON: an id and name plus optional flags, validation
 * settings and delivery process values, with the name exposed through ExposedItemName.
 */
package io.garlafen.appflow.domain.model.appconfiguration

import io.garlafen.appflow.interactor.data.ExposedItemName
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Keys absent from the JSON fall back to the defaults below; failedPodConfig and isChecked are
 * read under their property names.
 */
@Serializable
data class GenericIdName(
    var id: String?,
    var name: String?,
    @SerialName("is_self")
    var self: Boolean? = false,
    @SerialName("value_regex")
    var valueRegex: String? = null,
    @SerialName("show_for_cod")
    var showForCod: Boolean? = false,
    var type: String? = null,
    @SerialName("live_validation_type")
    var liveValidationType: String? = null,
    @SerialName("reschedule_delivery")
    var rescheduleDelivery: Boolean? = false,
    var failedPodConfig: FailedPodConfig? = null,
    @SerialName("reason_category_id")
    var reasonCategoryId: String? = null,
    @SerialName("delivery_process_config")
    var deliveryProcessConfig: ArrayList<DeliveryProcessValue>? = null,
    var isChecked: Boolean? = false
) : ExposedItemName {


    /**
     * A null name yields an empty string, so callers always get non-null text.
     */
    override val exposedItemName: String get() {
        return name ?: ""
    }

    fun isEligibleForLiveValidation(): Boolean {
        // True only when liveValidationType is non-null and non-empty.
        return !(liveValidationType == null || liveValidationType.isNullOrEmpty())
    }

    enum class BookingScanType(val value: String) {
        PASSPORT("passport"), DL("dl")
    }
}
