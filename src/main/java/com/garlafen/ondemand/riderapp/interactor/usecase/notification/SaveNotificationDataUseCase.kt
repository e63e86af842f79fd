/*
 * Use case contract that takes the same four fields GetNotificationDataUseCase outputs and returns
 * a Boolean.
 */
package com.garlafen.ondemand.riderapp.interactor.usecase.notification

import com.garlafen.ondemand.core.domain.BaseUseCase

interface SaveNotificationDataUseCase : BaseUseCase<SaveNotificationDataUseCase.Input, Boolean> {
    data class Input(
            val icon: Int,
            val activity: String,
            val heading: String,
            val subHeading: String
    )
}
