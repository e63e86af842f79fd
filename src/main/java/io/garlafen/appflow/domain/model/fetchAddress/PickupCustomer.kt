/*
 * Serializable, mutable record describing a pickup customer.
 */
package io.garlafen.appflow.domain.model.fetchAddress

import kotlinx.serialization.Serializable

/**
 * The last three fields take their defaults when absent from decoded input.
 */
@Serializable
data class PickupCustomer(
    var id: String,
    var code: String,
    var name: String,
    var consignee_type: String? = "",
    var enable_adhoc_pickup: Boolean? = false,
    var mandatory_scan_for_doc_type: Boolean? = false
)
