/*
 * Saves the input timestamp to the local store under a key that getReachedGateKey builds from the
 * reference number, so each reference number keeps its own value.
 */
package com.garlafen.ondemand.riderapp.domain.usecase.orderdetail

import com.garlafen.ondemand.core.interactor.LocalStore
import com.garlafen.ondemand.riderapp.domain.const_.getReachedGateKey
import com.garlafen.ondemand.riderapp.interactor.usecase.orderdetail.RecordReachGateTimeUseCase

class RecordReachGateTimeUseCaseImpl(val localStore: LocalStore) :
    RecordReachGateTimeUseCase {

    override fun invoke(input: RecordReachGateTimeUseCase.Input): Boolean {
        localStore.putValue(getReachedGateKey(input.referenceNumber), input.timestamp)
        return true
    }
}
