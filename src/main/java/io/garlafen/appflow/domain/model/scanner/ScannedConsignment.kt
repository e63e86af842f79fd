/*
 * Represents one scanned consignment as a parent and child reference pair with a partial-pick
 * flag, encodable to JSON alone.
 */
package io.garlafen.appflow.domain.model.scanner

import com.garlafen.ondemand.core.framework.util.JsonHelper
import io.garlafen.appflow.interactor.steps.OutputSerialization
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ScannedConsignment(
    @SerialName("parent_reference_number")
    val parentReferenceNumber: String? = "",
    @SerialName("child_reference_number")
    val childReferenceNumber: String? = "",
    @SerialName("is_partial_picked")
    var isPartialPicked: Boolean = false
): OutputSerialization {
    override fun convertToString(): String {
        // Whether default values are written depends on the encodeDefaults setting of
        // JsonHelper.json.
        return JsonHelper.json.encodeToString(serializer(), this)
    }
}
