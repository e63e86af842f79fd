/*
 * Declares two parameterless suspending SDK calls, a health check giving SdkAppSettings and a
 * master data fetch, each wrapped in BaseResponse.
 */
package com.garlafen.ondemand.riderapp.interactor.repository

import com.garlafen.ondemand.riderapp.framework.data.sdk.SDKMasterDataFetchResponse
import com.garlafen.ondemand.riderapp.framework.data.sdk.SdkAppSettings
import com.garlafen.ondemand.riderapp.framework.network.model.BaseResponse

interface SDKRepository {
    suspend fun checkSdkHealth() : BaseResponse<SdkAppSettings>
    suspend fun sdkMasterDataFetch() : BaseResponse<SDKMasterDataFetchResponse>
}
