/*
 * Fetches SDK data through NetworkClient: one call retrieves master data, the other runs a health
 * check that yields SdkAppSettings. Both take no arguments, share no state and return the client's
 * BaseResponse unchanged, so either order works.
 */
package com.garlafen.ondemand.riderapp.domain.repository

import com.garlafen.ondemand.riderapp.framework.data.sdk.SDKMasterDataFetchResponse
import com.garlafen.ondemand.riderapp.framework.data.sdk.SdkAppSettings
import com.garlafen.ondemand.riderapp.framework.network.model.BaseResponse
import com.garlafen.ondemand.riderapp.interactor.NetworkClient
import com.garlafen.ondemand.riderapp.interactor.repository.SDKRepository

class SDKRepositoryImpl(private val networkClient: NetworkClient) : SDKRepository {

    override suspend fun sdkMasterDataFetch(): BaseResponse<SDKMasterDataFetchResponse> {
        return networkClient.sdkMasterDataFetch()
    }
    override suspend fun checkSdkHealth(): BaseResponse<SdkAppSettings> {
        return networkClient.checkSdkHealth()
    }

}
