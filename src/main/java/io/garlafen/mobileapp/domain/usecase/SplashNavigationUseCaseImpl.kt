/*
 * Picks the destination after the splash screen from one local-store check. A non-empty stored
 * RIDER_ID leads to the main screen on the Home item, and any other value leads to organisation
 * selection.
 */
package io.garlafen.mobileapp.domain.usecase

import com.garlafen.ondemand.core.interactor.LocalStore

import io.garlafen.mobileapp.framework.data.NavigationItem
import io.garlafen.mobileapp.framework.data.UserLoginState
import io.garlafen.mobileapp.interactor.usecase.SplashNavigationUseCase

class SplashNavigationUseCaseImpl(
    private val localStore: LocalStore
) : SplashNavigationUseCase {

    override fun invoke(): UserLoginState {
        // The when has only one condition, so an empty or unset RIDER_ID always gives
        // UserLoginState.Organization.
        return when {
            isUserLoggedIn() -> {
                UserLoginState.Main(NavigationItem.Home)
            }
            else -> UserLoginState.Organization
        }
    }


    private fun isOrganizationDetailExists(): Boolean {
        return localStore.getValue("USER_LOGIN_ORG_NAME", "").isNotEmpty()

    }

    // A stored rider id means the user is logged in
    private fun isUserLoggedIn(): Boolean {
        return localStore.getValue("RIDER_ID", "").isNotEmpty()
    }
}
