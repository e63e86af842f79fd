/*
 * Declares one suspending call that turns a FetchUrlImageTypeModel into UploadDocumentsDataShared,
 * wrapped in BaseResponse.
 */
package com.garlafen.ondemand.riderapp.interactor.repository

import com.garlafen.ondemand.riderapp.framework.network.model.BaseResponse
import com.garlafen.ondemand.riderapp.framework.network.model.file.FetchUrlImageTypeModel
import com.garlafen.ondemand.riderapp.framework.network.model.file.UploadDocumentsDataShared

interface FetchUrlForStorageRepository {
    /**
     * The single model argument carries the whole request, so callers build it fully before
     * calling.
     */
    suspend fun getUrlForStorage(
        model: FetchUrlImageTypeModel
    ): BaseResponse<UploadDocumentsDataShared>
}
