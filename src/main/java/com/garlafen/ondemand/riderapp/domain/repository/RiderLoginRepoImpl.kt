/*
 * Performs rider login by passing the UserLogin to NetworkClient.login and returning the
 * LoginResponse exactly as received. No try/catch wraps the call, so client failures propagate to
 * the caller.
 */
package com.garlafen.ondemand.riderapp.domain.repository

import com.garlafen.ondemand.core.interactor.LocalStore
import com.garlafen.ondemand.riderapp.framework.network.model.UserLogin
import com.garlafen.ondemand.riderapp.framework.network.model.login.LoginResponse
import com.garlafen.ondemand.riderapp.interactor.NetworkClient
import com.garlafen.ondemand.riderapp.interactor.repository.RiderLoginRepository

class RiderLoginRepoImpl(
    private val networkClient: NetworkClient,
    private val localStore: LocalStore
) : RiderLoginRepository {


    override suspend fun loginRider(userLogin: UserLogin): LoginResponse {
        return networkClient.login(userLogin)
    }
}
