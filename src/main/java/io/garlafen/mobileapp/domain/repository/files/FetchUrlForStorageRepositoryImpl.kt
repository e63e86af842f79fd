package io.garlafen.mobileapp.domain.repository.files

import com.garlafen.ondemand.core.framework.network.BaseResponse
import com.garlafen.ondemand.riderapp.framework.network.model.file.ImageTypeModel
import com.garlafen.ondemand.riderapp.framework.network.model.file.UploadDocumentsData

import io.garlafen.mobileapp.interactor.NetworkClient
import io.garlafen.mobileapp.interactor.repository.files.FetchUrlForStorageRepository

/**
 * Implementation of [FetchUrlForStorageRepository], that fetches the url for storage of a particular file
 *
 * @property networkClient an instance of [NetworkClient]
 */
class FetchUrlForStorageRepositoryImpl(
    private val networkClient: NetworkClient,
) : FetchUrlForStorageRepository {

    /**
     * This only obtains the storage target for the file that model describes. The bytes themselves
     * are sent by uploadFile with a URL.
     */
    override suspend fun getUrlForStorage(model: ImageTypeModel): BaseResponse<UploadDocumentsData> =
        networkClient.getUrlForStorage(model)
}
