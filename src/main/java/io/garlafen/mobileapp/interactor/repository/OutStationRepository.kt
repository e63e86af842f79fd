/*
 * Declares suspending calls to list a worker's outstation consignments and to send their status
 * changes.
 */
package io.garlafen.mobileapp.interactor.repository

import io.garlafen.mobileapp.domain.model.PostConsignmentResponseDRS
import io.garlafen.mobileapp.interactor.model.ConsignmentModel

interface OutStationRepository {
    suspend fun getAllOutstationConsignments(workerId: String?): List<ConsignmentModel>

    /**
     * Both arguments are nullable, and the return is a non-null list of per-consignment DRS
     * responses.
     */
    suspend fun changeOutstationStatus(
        consignmentList: List<ConsignmentModel>?,
        workerId: String?
    ): List<PostConsignmentResponseDRS>

}
