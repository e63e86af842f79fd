/*
 * Chooses the first screen after the splash from values in local store, checking in a fixed order:
 * the terms screen, then the logged-in home, then login, else organization selection.
 */
package com.garlafen.ondemand.riderapp.domain.usecase

import com.garlafen.ondemand.core.interactor.LocalStore
import com.garlafen.ondemand.riderapp.framework.data.NavigationItem
import com.garlafen.ondemand.riderapp.framework.data.RiderStatusState
import com.garlafen.ondemand.riderapp.framework.data.UserLoginState
import com.garlafen.ondemand.riderapp.interactor.usecase.SplashNavigationUserCase

class SplashNavigationUseCaseImpl constructor(
    private val localStore: LocalStore
) : SplashNavigationUserCase {
    override fun invoke(): UserLoginState {
        // The home destination is always given the checked-out status, and no stored status is
        // read here.
        val riderStatusState =  RiderStatusState.CheckedOut
        // Order matters: with the terms flag set and a rider ID stored, the terms screen still
        // wins.
        return when {
            showTnC() -> UserLoginState.TnC
            isUserLoggedIn() -> {
                UserLoginState.Main(NavigationItem.Home(riderStatusState))
            }
            isOrganizationDetailExists() -> UserLoginState.Login
            else -> UserLoginState.Organization
        }
    }

    /**
     * Any non-empty stored organization name counts as existing details.
     */
    private fun isOrganizationDetailExists(): Boolean {
        return localStore.getValue(
            key = "USER_LOGIN_ORG_NAME",
            defaultValue = ""
        ).length.let { it > 0 }
    }

    private fun isUserLoggedIn(): Boolean {
        return localStore.getValue(
            key = "RIDER_ID",
            defaultValue = ""
        ).length.let { it > 0 }
    }

    private fun showTnC(): Boolean {
        return localStore.getValue(
            key = "SHARED_PREF_SHOW_TNC",
            defaultValue = false
        )
    }
}
