/*
 * Serializable failure reason category with nullable fields, supplying its name to
 * ExposedItemName.
 */
package io.garlafen.mobileapp.domain.model.appconfiguration

import io.garlafen.appflow.interactor.data.ExposedItemName
import kotlinx.serialization.Serializable

@Serializable
data class FailureReasonCategory(
    val id: String?,
    val is_ndr: Boolean?,
    val is_npr: Boolean?,
    val name: String?
) : ExposedItemName {
    /**
     * A null name yields an empty string.
     */
    override val exposedItemName: String
        get() = name.orEmpty()
}
