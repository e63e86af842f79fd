package com.garlafen.ondemand.riderapp.domain.usecase

import com.garlafen.ondemand.core.interactor.LocalStore
import com.garlafen.ondemand.riderapp.interactor.usecase.SideNavUserDetailUseCase

class SideNavUserDetailUseCaseImpl constructor(
    private val localStore: LocalStore
) : SideNavUserDetailUseCase {

    /**
     * Every field falls back to an empty string when its key was never written, so callers get
     * blanks rather than nulls.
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
        val value = localStore.getValue(
            key = "USER_LOGIN_ORG_MINI_LOGO_URL",
            defaultValue = ""
        )
        return value
    }

    private fun getRiderStore(): String {
        val value = localStore.getValue(
            key = "HUB_CODE",
            defaultValue = ""
        )
        return value
    }

    /**
     * The employee id is read from RIDER_CODE, a different key from RIDER_ID.
     */
    private fun getRiderEmpId(): String {
        val value = localStore.getValue(
            key = "RIDER_CODE",
            defaultValue = ""
        )
        return value
    }

    /**
     * Reads the header name, a separate key from the USER_LOGIN_ORG_NAME checked at splash.
     */
    private fun getOrgName(): String {
        val value = localStore.getValue(
            key = "USER_LOGIN_ORG_HEADER_NAME",
            defaultValue = ""
        )
        return value
    }

    private fun getOrgId(): String {
        val value = localStore.getValue(
            key = "USER_LOGIN_ORG_ID",
            defaultValue = ""
        )
        return value
    }
}
