/*
 * Builds the slide state of the delivery screen for one order. The cooldown is the configured
 * delivery-event disable time minus the time since the order's stored reach-gate moment. The
 * undeliver option is visible only when the undelivery disable time is positive. Both disable
 * times come from the same settings use case, keyed by event type.
 */
package com.garlafen.ondemand.riderapp.domain.usecase.orderdetail

import com.garlafen.ondemand.riderapp.domain.const_.DisableEventType
import com.garlafen.ondemand.riderapp.interactor.usecase.appsettings.GetSwipeDisableTimeUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.orderdetail.GetDeliveryScreenDisableSlideDataUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.orderdetail.GetReachGateTimeUseCase

class GetDeliveryScreenDisableSlideDataUseCaseImpl(
    private val reachGateTime: GetReachGateTimeUseCase,
    private val getSwipeDisableTimeUseCase: GetSwipeDisableTimeUseCase
) : GetDeliveryScreenDisableSlideDataUseCase {
    override operator fun invoke(
        input: GetDeliveryScreenDisableSlideDataUseCase.Input
    ): GetDeliveryScreenDisableSlideDataUseCase.Output {
        return getCoolDownTimeForSlide(input = input)
    }

    private fun getCoolDownTimeForSlide(
        input: GetDeliveryScreenDisableSlideDataUseCase.Input
    ): GetDeliveryScreenDisableSlideDataUseCase.Output {

        val deliveryTime =
            getSwipeDisableTimeUseCase.invoke(DisableEventType.DeliveryEvent).toLong()
        val unDeliveryTime =
            getSwipeDisableTimeUseCase.invoke(DisableEventType.UnDeliveryEvent).toLong()
        val reachedGateTime = reachGateTime.invoke(input.referenceNumber)

        // For example, deliveryTime 60000, reachedGateTime 5000 and currentTime 25000 give 60000 -
        // 20000 = 40000.
        val coolDownTime = deliveryTime - (input.currentTime - reachedGateTime)
        // An undelivery time of zero or below hides the undeliver option.
        val isUndeliverVisible = unDeliveryTime > 0
        return GetDeliveryScreenDisableSlideDataUseCase.Output(coolDownTime, isUndeliverVisible)
    }

}
