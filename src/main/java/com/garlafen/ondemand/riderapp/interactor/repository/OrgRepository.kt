/*
 * Declares one suspending login call keyed by organisation name that returns OrgLoginResponse
 * directly.
 */
package com.garlafen.ondemand.riderapp.interactor.repository

import com.garlafen.ondemand.riderapp.interactor.data.OrgLoginResponse

interface OrgRepository {
    suspend fun makeOrgLoginRequest(orgName: String): OrgLoginResponse
}
