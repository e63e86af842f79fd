/*
 * Logs in at organisation level. The repository looks up the organisation by name, and on success
 * its id, names and logo URLs are written to the local store. Later steps read those keys, such as
 * HeaderProviderUseCaseImpl, which sends the organisation id with each request.
 */
package com.garlafen.ondemand.riderapp.domain.usecase

import com.garlafen.ondemand.core.interactor.LocalStore
import com.garlafen.ondemand.riderapp.framework.network.UseCaseResult
import com.garlafen.ondemand.riderapp.framework.network.extractError
import com.garlafen.ondemand.riderapp.interactor.data.OrgLoginResponse
import com.garlafen.ondemand.riderapp.interactor.repository.OrgRepository
import com.garlafen.ondemand.riderapp.interactor.usecase.OrganizationLoginUseCase
import kotlin.coroutines.cancellation.CancellationException

class OrganizationLoginUseCaseImpl(private val localStore: LocalStore, private val orgRepository: OrgRepository) :
    OrganizationLoginUseCase {
    override suspend fun invoke(input: OrganizationLoginUseCase.Input): UseCaseResult<OrgLoginResponse> {
        val result = try {
            val loginResponse = orgRepository.makeOrgLoginRequest(input.orgName) as OrgLoginResponse
            println("result got $loginResponse")
            UseCaseResult.success(loginResponse)


        } catch (e: Exception) {
            // Cancellation is rethrown so the coroutine stops normally instead of being reported
            // as a login failure. Every other exception becomes a failure result through
            // extractError.
            if (e is CancellationException) throw e
            e.extractError()
        }

        if (result.isSuccess) {
            // Details are saved only on success, so a failed lookup leaves previously stored
            // organisation values untouched.
            saveOrgDetails(result.getOrNull()!!)
        }

        return result
    }

    private suspend fun saveOrgDetails(orgLoginResponse: OrgLoginResponse) {
        localStore.putValue("USER_LOGIN_ORG_ID", orgLoginResponse.id)
        localStore.putValue("USER_LOGIN_ORG_NAME", orgLoginResponse.name)
        localStore.putValue("USER_LOGIN_ORG_LOGO_URL", orgLoginResponse.lightLogo)
        localStore.putValue("USER_LOGIN_ORG_MINI_LOGO_URL", orgLoginResponse.miniLogo)
        localStore.putValue("USER_LOGIN_ORG_HEADER_NAME", orgLoginResponse.displayName)
    }
}
