package io.garlafen.mobileapp.interactor.repository.files

import com.garlafen.ondemand.core.framework.network.BaseResponse
import com.garlafen.ondemand.riderapp.framework.network.model.file.ImageTypeModel
import com.garlafen.ondemand.riderapp.framework.network.model.file.UploadDocumentsData

/**
 * This interface contains functions that returns the urls on which the files and images are saved.
 *
 */
interface FetchUrlForStorageRepository {

    /**
     * This function returns the url where an image has to be saved depending on the type of image.
     *
     */
    suspend fun getUrlForStorage(model: ImageTypeModel): BaseResponse<UploadDocumentsData>

}
