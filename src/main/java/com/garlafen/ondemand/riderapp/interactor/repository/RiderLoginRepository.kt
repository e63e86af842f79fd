/*
 * Declares one suspending login call that takes UserLogin credentials and returns LoginResponse
 * unwrapped.
 */
package com.garlafen.ondemand.riderapp.interactor.repository

import com.garlafen.ondemand.riderapp.framework.network.model.UserLogin
import com.garlafen.ondemand.riderapp.framework.network.model.login.LoginResponse

interface RiderLoginRepository {
    suspend fun loginRider(userLogin: UserLogin): LoginResponse
}
