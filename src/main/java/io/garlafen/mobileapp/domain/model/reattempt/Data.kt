/*
 * Serializable wrapper holding a mutable list of nullable FailureArray entries, empty by default.
 */
package io.garlafen.mobileapp.domain.model.reattempt

import kotlinx.serialization.Serializable

@Serializable()
data class Data(
    var failureArray: ArrayList<FailureArray?> = ArrayList(),
)
