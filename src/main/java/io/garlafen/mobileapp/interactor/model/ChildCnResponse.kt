/*
 * Holds a status string and ChildCnData, read and written under the JSON keys "status" and "data",
 * and turns itself into JSON text through OutputSerialization.
 */
package io.garlafen.mobileapp.interactor.model

import com.garlafen.ondemand.core.framework.util.JsonHelper
import io.garlafen.appflow.domain.model.scanner.ChildCnData
import io.garlafen.appflow.interactor.steps.OutputSerialization
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ChildCnResponse(
    @SerialName("status")
    val name: String,
    @SerialName("data")
    val childCnData: ChildCnData
) : OutputSerialization {
    override fun convertToString(): String {
        // The generated serializer writes the keys "status" and "data", not the Kotlin property
        // names.
        return JsonHelper.json.encodeToString(
            serializer = serializer(),
            value = this,
        )
    }
}
