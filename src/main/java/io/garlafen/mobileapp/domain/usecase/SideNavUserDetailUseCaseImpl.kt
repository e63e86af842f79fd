/*
 * Builds the side-navigation user details from five string entries in the local store:
 * organisation logo URL and name, hub code, rider code and rider name. Each private getter reads
 * the store on every access, so each invoke returns the values stored at that moment. An entry
 * read with its empty-string default becomes an empty field.
 */
package io.garlafen.mobileapp.domain.usecase

import com.garlafen.ondemand.core.interactor.LocalStore

import io.garlafen.mobileapp.interactor.usecase.SideNavUserDetailUseCase

class SideNavUserDetailUseCaseImpl(
    private val localStore: LocalStore
) : SideNavUserDetailUseCase {

    override fun invoke(): SideNavUserDetailUseCase.Output {
        return SideNavUserDetailUseCase.Output(
            orgIcon = orgIcon,
            store = riderStore,
            empId = riderEmpId,
            empName = riderEmpName,
            orgName = orgName
        )
    }

    private val orgIcon: String
        get() = localStore.getValue("ORG_LOGO_URL", "")

    private val riderStore: String
        get() = localStore.getValue("HUB_CODE", "")

    private val riderEmpId: String
        get() = localStore.getValue("RIDER_CODE", "")

    private val riderEmpName: String
        get() = localStore.getValue("RIDER_NAME", "")

    private val orgName: String
        get() = localStore.getValue("USER_LOGIN_ORG_NAME", "")
}
