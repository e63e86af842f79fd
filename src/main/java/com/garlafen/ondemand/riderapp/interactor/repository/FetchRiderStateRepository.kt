/*
 * Declares a parameterless suspending call that returns rider state unwrapped.
 */
package com.garlafen.ondemand.riderapp.interactor.repository

import com.garlafen.ondemand.riderapp.framework.network.model.login.RiderStateResponse

interface FetchRiderStateRepository {

    suspend fun getRiderState() : RiderStateResponse
}
