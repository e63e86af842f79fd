/*
 * Wraps CnDetail entries as a serializable request; the list and its entries may be null.
 */
package io.garlafen.mobileapp.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class CashCollectionRequest(val details: List<CnDetail?>?)
