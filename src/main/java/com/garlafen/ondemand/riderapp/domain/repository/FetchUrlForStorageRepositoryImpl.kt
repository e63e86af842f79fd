/*
 * Asks the network layer for a storage location for an upload described by a
 * FetchUrlImageTypeModel. The UploadDocumentsDataShared reply is returned untouched.
 */
package com.garlafen.ondemand.riderapp.domain.repository

import com.garlafen.ondemand.riderapp.framework.network.model.BaseResponse
import com.garlafen.ondemand.riderapp.framework.network.model.file.FetchUrlImageTypeModel
import com.garlafen.ondemand.riderapp.framework.network.model.file.UploadDocumentsDataShared
import com.garlafen.ondemand.riderapp.interactor.NetworkClient
import com.garlafen.ondemand.riderapp.interactor.repository.FetchUrlForStorageRepository

class FetchUrlForStorageRepositoryImpl(
    private val networkClient: NetworkClient,
) : FetchUrlForStorageRepository {

    override suspend fun getUrlForStorage(model: FetchUrlImageTypeModel): BaseResponse<UploadDocumentsDataShared> {
        // Nothing here uploads a file; only the client's reply for the given model is returned.
        return networkClient.getUrlForStorage(model)
    }
}
