/*
 * Implements OutStationRepository over NetworkClient, fetching a worker's outstation consignments
 * and posting status changes for them. Both methods return each response's data.
 */
package io.garlafen.mobileapp.domain.repository

import io.garlafen.mobileapp.domain.model.OutstationDRSPostModel
import io.garlafen.mobileapp.domain.model.PostConsignmentResponseDRS
import io.garlafen.mobileapp.interactor.NetworkClient
import io.garlafen.mobileapp.interactor.model.ConsignmentModel
import io.garlafen.mobileapp.interactor.repository.OutStationRepository

class OutStationRepositoryImpl(
    private val networkClient: NetworkClient
): OutStationRepository {

    override suspend fun getAllOutstationConsignments(
        workerId: String?
    ): List<ConsignmentModel> {
        // Null workerId or null response data throws NullPointerException rather than yielding an
        // empty list.
        return networkClient.getAllOutstationConsignments(
            workerId = workerId!!
        ).data!!
    }

    override suspend fun changeOutstationStatus(
        consignmentList: List<ConsignmentModel>?,
        workerId: String?,
    ): List<PostConsignmentResponseDRS> {

        // Both arguments are asserted non-null, so null input throws before any network call is
        // made.
        val outstationDRSPostModel = OutstationDRSPostModel(
            workerId!!,
            consignmentList!!
        )

        return networkClient.postAllOutstationConsignments(
            request = outstationDRSPostModel,
        ).data!!
    }
}
