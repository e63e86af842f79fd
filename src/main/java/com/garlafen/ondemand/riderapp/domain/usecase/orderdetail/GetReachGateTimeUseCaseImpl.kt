/*
 * Looks up the stored reach-gate timestamp for one reference number, using the key built by
 * getReachedGateKey and passing 0L as the default.
 */
package com.garlafen.ondemand.riderapp.domain.usecase.orderdetail

import com.garlafen.ondemand.core.interactor.LocalStore
import com.garlafen.ondemand.riderapp.domain.const_.getReachedGateKey
import com.garlafen.ondemand.riderapp.interactor.usecase.orderdetail.GetReachGateTimeUseCase

class GetReachGateTimeUseCaseImpl(
    private val localStore: LocalStore
) : GetReachGateTimeUseCase {
    override fun invoke(input: String): Long {
        return localStore.getValue(getReachedGateKey(input), 0L)
    }

}
