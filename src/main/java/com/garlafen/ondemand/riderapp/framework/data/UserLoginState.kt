/*
 * Closed set of stages the app's login flow can be in, where Main also carries a NavigationItem
 * selection.
 */
package com.garlafen.ondemand.riderapp.framework.data

import com.garlafen.ondemand.riderapp.framework.network.ErrorData

sealed class UserLoginState {
    object Splash : UserLoginState()
    object Login : UserLoginState()
    data class Main(val navSelection: NavigationItem) : UserLoginState()

    object Organization : UserLoginState()

    object TnC : UserLoginState()

    object LocationPermission : UserLoginState()

    /**
     * Pairs the update data with another state, so any stage can be wrapped.
     */
    data class ForceUpdate(
        val data: ErrorData.AppUpdate, val userLoginState: UserLoginState
    ) : UserLoginState()
}
