/*
 * Builds the side navigation header's user details from five values saved in local store, each
 * read fresh through its own private getter whenever invoke runs.
 */
package com.garlafen.ondemand.riderapp.domain.usecase

import com.garlafen.ondemand.core.interactor.LocalStore
import com.garlafen.ondemand.riderapp.interactor.usecase.SideNavUserDetailUseCase

class SideNavUserDetailUseCaseImpl constructor(
    private val localStore: LocalStore
) : SideNavUserDetailUseCase {

    /**
     * Missing keys give empty strings rather than null, so the Output never carries null fields.
     */
    override fun invoke(): SideNavUserDetailUseCase.Output {
        return SideNavUserDetailUseCase.Output(
            orgIcon = getOrgIcon(),
            store = getRiderStore(),
            empId = getRiderEmpId(),
            orgName = getOrgName(),
            orgId = getOrgId(),
        )
    }

    private fun getOrgIcon(): String {
        return localStore.getValue(
            key = "USER_LOGIN_ORG_MINI_LOGO_URL",
            defaultValue = ""
        )
    }

    /**
     * The store field comes from the hub code entry, and empId comes from the rider code entry.
     */
    private fun getRiderStore(): String {
        return localStore.getValue(
            key = "HUB_CODE",
            defaultValue = ""
        )
    }

    private fun getRiderEmpId(): String {
        return localStore.getValue(
            key = "RIDER_CODE",
            defaultValue = ""
        )
    }

    private fun getOrgName(): String {
        return localStore.getValue(
            key = "USER_LOGIN_ORG_HEADER_NAME",
            defaultValue = ""
        )
    }

    private fun getOrgId(): String {
        return localStore.getValue(
            key = "USER_LOGIN_ORG_ID",
            defaultValue = ""
        )
    }
}
