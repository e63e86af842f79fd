/*
 * Declares one suspending call that records acceptance of the terms and returns a StatusResponse
 * directly.
 */
package com.garlafen.ondemand.riderapp.interactor.repository

import com.garlafen.ondemand.riderapp.framework.network.model.StatusResponse
import com.garlafen.ondemand.riderapp.models.AcceptTnCRequest

interface TnCRepository {
    suspend fun acceptTnc(acceptTnCRequest: AcceptTnCRequest): StatusResponse
}
