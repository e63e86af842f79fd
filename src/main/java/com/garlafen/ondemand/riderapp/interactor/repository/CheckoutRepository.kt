/*
 * Declares one suspending checkout call for a worker id whose Boolean outcome comes wrapped in
 * BaseResponse.
 */
package com.garlafen.ondemand.riderapp.interactor.repository

import com.garlafen.ondemand.riderapp.framework.network.model.BaseResponse
import com.garlafen.ondemand.riderapp.framework.network.model.checkout.CheckoutRequest

interface CheckoutRepository {
    suspend fun checkoutRider(workerId: String, checkoutRequest: CheckoutRequest) : BaseResponse<Boolean>
}
