/*
 * Closed set of login-flow states: singletons carry no data, while data classes carry a login
 * response, navigation selection or update error.
 */
package io.garlafen.mobileapp.framework.data

import com.garlafen.ondemand.core.framework.network.ErrorData

import io.garlafen.mobileapp.interactor.data.OrganizationLoginResponse

sealed class UserLoginState {

    object Splash: UserLoginState()

    object Organization: UserLoginState()

    data class Login(val res: OrganizationLoginResponse): UserLoginState()

    data class LoginOTP(val res: OrganizationLoginResponse?): UserLoginState()

    data class Main(val navSelection: NavigationItem): UserLoginState()

    /**
     * Nests another UserLoginState, so any state can be paired with update error data.
     */
    data class ForceUpdate(val data: ErrorData.AppUpdate, val userLoginState: UserLoginState): UserLoginState()

    object LocationPermission: UserLoginState()

}
