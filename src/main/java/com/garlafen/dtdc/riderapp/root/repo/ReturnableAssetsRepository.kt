/*
 * Fetches returnable assets and detaches them. Before the detach request, each HU detail's image
 * path is swapped for a URL returned by uploadImageRepository, inside the flow from
 * withDefaultFlow.
 */
package com.garlafen.dtdc.riderapp.root.repo

import com.garlafen.dtdc.riderapp.models.BaseResponse
import com.garlafen.dtdc.riderapp.models.HUDetail
import com.garlafen.dtdc.riderapp.models.returnableAssets.DetachReturnableAssetPostRequest
import com.garlafen.dtdc.riderapp.network.NetworkResponse
import com.garlafen.dtdc.riderapp.network.NetworkService
import com.garlafen.dtdc.riderapp.network.withDefaultFlow
import com.garlafen.dtdc.riderapp.utils.ErrorUtil

import kotlinx.coroutines.flow.Flow

import retrofit2.Response

class ReturnableAssetsRepository(
    internal val networkService: NetworkService,
    private val uploadImageRepository: UploadImageRepository
) {

    suspend fun fetchReturnableAssets(): Response<BaseResponse<ArrayList<HUDetail>>> {
        return networkService.fetchReturnableAssets()
    }

    suspend fun detachAssets(body: DetachReturnableAssetPostRequest): Flow<NetworkResponse> {
        return withDefaultFlow {
            // A null huDetails list throws here.
            body.huDetails = setUrlInHuList(body.huDetails!!)
            networkService.detachReturnableAssets(body)
        }
    }

    /**
     * Pairs URLs with details by position, so it relies on getImageUrls keeping the input order.
     * If the counts differ, for example 3 details but 2 URLs, the error is reported and the list
     * is returned with its original paths.
     */
    internal suspend fun setUrlInHuList(huDetails: ArrayList<HUDetail>): ArrayList<HUDetail> {
        val imageList = getImagePathList(huDetails)
        if (imageList.size != huDetails.size) {
            ErrorUtil.reportException(Exception("Error while uploading images"))
            return huDetails
        }
        var i = 0
        for (h in huDetails) {
            h.image = imageList[i]
            i++
        }
        return huDetails
    }

    private suspend fun getImagePathList(huDetails: ArrayList<HUDetail>): ArrayList<String> {
        val list = ArrayList<String>()

        for (h in huDetails) {
            // A missing image becomes an empty string, so the list keeps one entry per detail and
            // stays aligned by index.
            list.add(h.image ?: "")
        }

        return uploadImageRepository.getImageUrls(
            list,
            "scan_failure",
            "returnable_asset_reconcile"
        )
    }
}
