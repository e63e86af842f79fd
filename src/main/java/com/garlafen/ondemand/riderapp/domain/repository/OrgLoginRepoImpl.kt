/*
 * Looks up an organisation by name through NetworkClient.getOrgDetails and returns its
 * OrgLoginResponse directly, adding no validation, caching or error handling of its own.
 */
package com.garlafen.ondemand.riderapp.domain.repository

import com.garlafen.ondemand.riderapp.interactor.NetworkClient
import com.garlafen.ondemand.riderapp.interactor.data.OrgLoginResponse
import com.garlafen.ondemand.riderapp.interactor.repository.OrgRepository

class OrgLoginRepoImpl(private val networkClient: NetworkClient) : OrgRepository {

    override suspend fun makeOrgLoginRequest(orgName:String):OrgLoginResponse{
        return networkClient.getOrgDetails(orgName)
    }
}
