/*
 * Serializable record of one unsettled consignment; its number uses the "consgNumber" key,
 * codAmount is required, and the mutable isChecked defaults to false when absent.
 */
package io.garlafen.mobileapp.interactor.model.cod

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UnsettledCNDetail(
    @SerialName("consgNumber")
    val consignmentNumber: String?,
    val vasProduct: String?,
    val codAmount: Double,
    var isChecked: Boolean = false
)
