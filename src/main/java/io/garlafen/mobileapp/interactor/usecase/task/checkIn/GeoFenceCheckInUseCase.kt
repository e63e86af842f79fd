/*
 * Declares a suspending use case that takes a task and whether consent was given. It returns,
 * wrapped in UseCaseResult, whether check-in is allowed and whether consent should be shown.
 */
package io.garlafen.mobileapp.interactor.usecase.task.checkIn

import com.garlafen.ondemand.core.domain.SuspendingUseCase
import com.garlafen.ondemand.core.framework.network.UseCaseResult
import io.garlafen.mobileapp.interactor.model.TaskModel

interface GeoFenceCheckInUseCase :
    SuspendingUseCase<GeoFenceCheckInUseCase.Input, UseCaseResult<GeoFenceCheckInUseCase.Output>> {

    data class Input(
        val task: TaskModel,
        val isConsentGiven: Boolean
    )

    /**
     * isShowConsent defaults to false, so an Output built with only checkInAllowed means no
     * consent prompt.
     */
    data class Output(
        val checkInAllowed: Boolean,
        val isShowConsent: Boolean = false,
    )
}
