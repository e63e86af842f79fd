/*
 * Serializable request body holding a list of consignment strings.
 */
package io.garlafen.mobileapp.interactor.model

import kotlinx.serialization.Serializable

@Serializable
data class ChildCnRequest(
    val consignments: List<String>
)
