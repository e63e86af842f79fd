/*
 * Sends a rider checkout through NetworkClient.checkoutRider and returns its BaseResponse<Boolean>
 * without reading or changing it.
 */
package com.garlafen.ondemand.riderapp.domain.repository

import com.garlafen.ondemand.riderapp.framework.network.model.BaseResponse
import com.garlafen.ondemand.riderapp.framework.network.model.checkout.CheckoutRequest
import com.garlafen.ondemand.riderapp.interactor.NetworkClient
import com.garlafen.ondemand.riderapp.interactor.repository.CheckoutRepository

class CheckoutRepositoryImpl(
    private val networkClient: NetworkClient,
) : CheckoutRepository {

    override suspend fun checkoutRider(
        workerId: String,
        checkoutRequest: CheckoutRequest,
    ): BaseResponse<Boolean> {
        // The arguments keep their order, worker id first and then the checkout request; both are
        // passed on untouched.
        return networkClient.checkoutRider(workerId, checkoutRequest)
    }
}
