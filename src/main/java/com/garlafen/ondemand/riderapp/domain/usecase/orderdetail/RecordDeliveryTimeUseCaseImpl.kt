/*
 * Saves a delivery timestamp to the local store under one fixed key, so each call overwrites the
 * earlier value because the key holds no order identifier.
 */
package com.garlafen.ondemand.riderapp.domain.usecase.orderdetail

import com.garlafen.ondemand.core.interactor.LocalStore
import com.garlafen.ondemand.riderapp.interactor.usecase.orderdetail.RecordDeliveryTimeUseCase

class RecordDeliveryTimeUseCaseImpl(val localStore: LocalStore) :
    RecordDeliveryTimeUseCase {

    override fun invoke(input: RecordDeliveryTimeUseCase.Input): Boolean {
        localStore.putValue("delivery_time", input.timestamp)
        return true
    }
}
