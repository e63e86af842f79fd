/*
 * Assembles the organisation's ID, header name and logo URL from values in the local store, each
 * defaulting to an empty string. No network request is made.
 */
package com.garlafen.ondemand.riderapp.domain.usecase

import com.garlafen.ondemand.core.interactor.LocalStore
import com.garlafen.ondemand.riderapp.interactor.usecase.FetchOrgDetailUseCase

class FetchOrgDetailUseCaseImpl(
    private val localStore: LocalStore,
) : FetchOrgDetailUseCase {
    override suspend operator fun invoke(input: Unit): FetchOrgDetailUseCase.OrgDetails {
        return FetchOrgDetailUseCase.OrgDetails(
            orgId = localStore.getValue("USER_LOGIN_ORG_ID",""),
            orgName = localStore.getValue("USER_LOGIN_ORG_HEADER_NAME",""),
            orgLogo = localStore.getValue("USER_LOGIN_ORG_LOGO_URL",""),
        )
    }
}
