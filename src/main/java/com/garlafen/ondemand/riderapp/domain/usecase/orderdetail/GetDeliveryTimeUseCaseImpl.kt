/*
 * Reads the stored delivery timestamp from local storage under the "delivery_time" key, with 0L
 * passed as the default value.
 */
package com.garlafen.ondemand.riderapp.domain.usecase.orderdetail

import com.garlafen.ondemand.core.interactor.LocalStore
import com.garlafen.ondemand.riderapp.interactor.usecase.orderdetail.GetDeliveryTimeUseCase

class GetDeliveryTimeUseCaseImpl(
    private val localStore: LocalStore
) : GetDeliveryTimeUseCase {
    override fun invoke(): Long {
        return localStore.getValue("delivery_time",0L)
    }

}
