/*
 * Declares a suspending contract that yields an SDKMasterDataFetchResponse wrapped in
 * UseCaseResult.
 */
package com.garlafen.ondemand.riderapp.interactor.usecase.sdk

import com.garlafen.ondemand.core.domain.SuspendingUseCase
import com.garlafen.ondemand.riderapp.framework.data.sdk.SDKMasterDataFetchResponse
import com.garlafen.ondemand.riderapp.framework.network.UseCaseResult

interface FetchMasterDataUseCase:SuspendingUseCase<FetchMasterDataUseCase.Input,UseCaseResult<SDKMasterDataFetchResponse>> {
    /**
     * All three fields are non-null Strings with no defaults, so every caller must supply
     * authToken, orgId and riderId.
     */
    data class Input(val authToken: String, val orgId: String, val riderId: String)

}
