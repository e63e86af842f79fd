/*
 * Computes how long the return-to-store slide stays disabled. The result is the configured
 * return-hub disable time minus the time elapsed since the stored delivery time.
 */
package com.garlafen.ondemand.riderapp.domain.usecase.orderdetail

import com.garlafen.ondemand.riderapp.domain.const_.DisableEventType
import com.garlafen.ondemand.riderapp.interactor.usecase.appsettings.GetSwipeDisableTimeUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.orderdetail.GetBackToStoreDisableTimerUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.orderdetail.GetDeliveryTimeUseCase

class GetBackToStoreDisableTimerUseCaseImpl(
    private val deliveryTimeUseCase: GetDeliveryTimeUseCase,
    private val getSwipeDisableTimeUseCase: GetSwipeDisableTimeUseCase
) : GetBackToStoreDisableTimerUseCase {
    override operator fun invoke(input: Long): Long {
        return getCoolDownTimeForSlide(currentTime = input)
    }

    private fun getCoolDownTimeForSlide(
        currentTime: Long
    ): Long {

        val returnTime =
            getSwipeDisableTimeUseCase.invoke(DisableEventType.ReturnHubEvent).toLong()
        val deliveryTime = deliveryTimeUseCase.invoke()
        // For example, with returnTime 30000, deliveryTime 1000 and currentTime 11000, the result
        // is 30000 - 10000 = 20000. The result reaches zero or below once the elapsed time reaches
        // the configured time. This only holds if all three values share one unit.
        return returnTime - (currentTime - deliveryTime)
    }

}
