/*
 * Passes a single date string to the network service's login-hours call inside withDefaultFlow and
 * returns the resulting Flow of NetworkResponse.
 */
package com.garlafen.dtdc.riderapp.root.repo

import com.garlafen.dtdc.riderapp.network.NetworkResponse
import com.garlafen.dtdc.riderapp.network.NetworkService
import com.garlafen.dtdc.riderapp.network.withDefaultFlow
import kotlinx.coroutines.flow.Flow

class LoginHistoryRepository(private val networkService: NetworkService) {
    suspend fun getLoginHours(date:String): Flow<NetworkResponse> {
        return withDefaultFlow { networkService.getLoginHours(date) }
    }
}
