/*
 * Use case contract with no input that returns an Output of an Int icon plus activity, heading and
 * subHeading strings.
 */
package com.garlafen.ondemand.riderapp.interactor.usecase.notification

import com.garlafen.ondemand.core.domain.OutputUseCase

interface GetNotificationDataUseCase : OutputUseCase<GetNotificationDataUseCase.Output> {
    data class Output(
            val icon: Int,
            val activity: String,
            val heading: String,
            val subHeading: String
    )
}
