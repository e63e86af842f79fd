/*
 * Serializable request for one page of transactions between two Long dates.
 */
package io.garlafen.mobileapp.interactor.model.cod

import kotlinx.serialization.Serializable

@Serializable
data class WorkerTransactionRequest(val startDate: Long, val endDate: Long, val currentPageNumber : Int)
