/*
 * Declares suspending organization lookups by org name: one fetches a base URL, the other makes an
 * org login request.
 */
package io.garlafen.mobileapp.interactor.repository

import com.garlafen.ondemand.core.framework.network.BaseResponse
import io.garlafen.mobileapp.interactor.data.OrganizationLoginResponse
import io.garlafen.mobileapp.interactor.model.org.FetchBaseUrlResponse

interface OrganizationRepository {

    /**
     * The result is wrapped in BaseResponse, unlike makeOrgLoginRequest, which returns a bare
     * nullable response.
     */
    suspend fun fetchBaseUrlByOrgUseCase(orgName: String): BaseResponse<FetchBaseUrlResponse>

    /**
     * isCalledFromFallback tells the implementation whether this is a retry path. The result is
     * nullable.
     */
    suspend fun makeOrgLoginRequest(orgName: String, isCalledFromFallback: Boolean): OrganizationLoginResponse?

}
