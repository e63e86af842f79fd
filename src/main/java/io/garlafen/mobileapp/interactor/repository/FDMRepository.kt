/*
 * Declares suspending calls to fetch a worker's manifest details and to send accepted and rejected
 * consignment lists for a manifest.
 */
package io.garlafen.mobileapp.interactor.repository

import io.garlafen.mobileapp.domain.model.ChangeFDMFailureArray
import io.garlafen.mobileapp.interactor.model.ManifestDetails

interface FDMRepository {
    /**
     * acceptedConsignmentArray defaults to an empty list but may also be null. The return is
     * nullable, so callers must handle null.
     */
    suspend fun changeFDMStatus(
        acceptedConsignmentArray: List<String>? = listOf(),
        manifestNumber: String?,
        rejectedConsignmentArray: List<String>?
    ): ChangeFDMFailureArray?

    suspend fun fetchFDMDetails(
        workerId: String?
    ): ManifestDetails?
}
