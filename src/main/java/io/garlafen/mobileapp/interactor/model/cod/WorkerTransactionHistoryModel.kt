/*
 * Serializable paged statement response; missing fields decode as null text, an empty statement
 * list, page 1 and 0 total pages.
 */
package io.garlafen.mobileapp.interactor.model.cod

import kotlinx.serialization.Serializable

@Serializable
data class WorkerTransactionHistoryModel(
    var status: String? = null,
    var message: String? = null,
    var timestamp: String? = null,
    var statement: List<WorkerStatement> = emptyList(),
    val pageNumber: Int = 1,
    val totalPages: Int = 0
)
