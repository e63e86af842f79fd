/*
 * Wipes local storage on logout. When asked to keep login data, it restores a small set of values
 * afterwards: the force-checkout flag, remembered credentials, organisation details and the
 * fetched base URL. Every value to keep is read before clear() runs, because clear() would
 * otherwise erase it.
 */
package com.garlafen.ondemand.riderapp.domain.usecase.logout

import com.garlafen.ondemand.core.interactor.LocalStore
import com.garlafen.ondemand.riderapp.interactor.data.OrgLoginResponse
import com.garlafen.ondemand.riderapp.interactor.usecase.logout.ClearUserConfigUseCase

class ClearUserConfigUseCaseImpl(private val localStore: LocalStore) : ClearUserConfigUseCase {

    override operator fun invoke(input: ClearUserConfigUseCase.Input): Boolean {
        // These reads must stay above localStore.clear(). Moving them below would capture only
        // defaults.
        val orgLoginResponse = fetchOrgDetail()
        val baseUrl:String = localStore.getValue("FETCHED_PRODUCTION_BASE_URL","")
        val forceCheckout = localStore.getValue("force_checkout", false)

        // Fetched Login Data
        val rememberPass = localStore.getValue("remember_password", "")
        val rememberUser = localStore.getValue("remember_username", "")


        // delete the user data from storage
        localStore.clear()

        // When keepLoginData is false, storage stays fully cleared. The method returns true in
        // both cases.
        if (input.keepLoginData) {
            localStore.putValue("force_checkout", forceCheckout)
            localStore.putValue("remember_password", rememberPass)
            localStore.putValue("remember_username", rememberUser)
            saveOrgDetail(orgLoginResponse)
            localStore.putValue("FETCHED_PRODUCTION_BASE_URL", baseUrl)
        }
        return true
    }

    /**
     * Missing keys read as empty strings. The positional argument order must match
     * OrgLoginResponse's constructor, so that each value returns to the same key in saveOrgDetail.
     */
    private fun fetchOrgDetail(): OrgLoginResponse {
        return OrgLoginResponse(
            localStore.getValue("USER_LOGIN_ORG_ID", ""),
            localStore.getValue("USER_LOGIN_ORG_NAME", ""),
            localStore.getValue("USER_LOGIN_ORG_HEADER_NAME", ""),
            localStore.getValue("USER_LOGIN_ORG_LOGO_URL", ""),
            localStore.getValue("USER_LOGIN_ORG_MINI_LOGO_URL", "")
        )
    }

    /**
     * Writes back the same five keys that fetchOrgDetail reads, using the response's named
     * properties.
     */
    private fun saveOrgDetail(orgLoginResponse: OrgLoginResponse) {
        localStore.putValue("USER_LOGIN_ORG_ID", orgLoginResponse.id)
        localStore.putValue("USER_LOGIN_ORG_NAME", orgLoginResponse.name)
        localStore.putValue("USER_LOGIN_ORG_LOGO_URL",        orgLoginResponse.lightLogo)
        localStore.putValue("USER_LOGIN_ORG_MINI_LOGO_URL", orgLoginResponse.miniLogo)
        localStore.putValue("USER_LOGIN_ORG_HEADER_NAME", orgLoginResponse.displayName)
    }
}
