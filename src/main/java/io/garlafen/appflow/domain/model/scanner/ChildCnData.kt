/*
 * Holds scan results sorted into partial, missing and valid consignment lists, with invalid
 * entries kept only as strings, and encodes the whole set to JSON.
 */
package io.garlafen.appflow.domain.model.scanner

import com.garlafen.ondemand.core.framework.util.JsonHelper
import io.garlafen.appflow.interactor.steps.OutputSerialization
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ChildCnData(
    @SerialName("partial_scanned_consignments")
    val partialScannedChildCns: List<ScannedConsignment>,
    @SerialName("missing_consignments")
    val missingConsignments: List<ScannedConsignment>,
    @SerialName("valid_consignments")
    val validConsignments: List<ScannedConsignment>,
    @SerialName("invalid_consignments")
    val invalidConsignments: List<String>
): OutputSerialization {
    override fun convertToString(): String {
        // JSON keys come from the SerialName values, such as missing_consignments.
        return JsonHelper.json.encodeToString(serializer(), this)
    }

}
