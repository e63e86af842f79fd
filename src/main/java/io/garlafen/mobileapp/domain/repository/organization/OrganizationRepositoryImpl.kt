/*
 * Forwards organization lookups by name, for login details and for a base URL, unchanged to the
 * injected NetworkClient.
 */
package io.garlafen.mobileapp.domain.repository.organization

import com.garlafen.ondemand.core.framework.network.BaseResponse

import io.garlafen.mobileapp.interactor.NetworkClient
import io.garlafen.mobileapp.interactor.data.OrganizationLoginResponse
import io.garlafen.mobileapp.interactor.model.org.FetchBaseUrlResponse
import io.garlafen.mobileapp.interactor.repository.OrganizationRepository

class OrganizationRepositoryImpl(private val client: NetworkClient): OrganizationRepository {

    /**
     * isCalledFromFallback passes through untouched, and a null response reaches the caller as-is.
     */
    override suspend fun makeOrgLoginRequest(
        orgName: String,
        isCalledFromFallback: Boolean
    ): OrganizationLoginResponse? {
        return client.getOrgDetails(orgName, isCalledFromFallback)
    }

    /**
     * Unlike makeOrgLoginRequest, this returns a non-null BaseResponse wrapper.
     */
    override suspend fun fetchBaseUrlByOrgUseCase(orgName: String): BaseResponse<FetchBaseUrlResponse> {
        return client.fetchBaseUrlByOrgUseCase(orgName)
    }
}
