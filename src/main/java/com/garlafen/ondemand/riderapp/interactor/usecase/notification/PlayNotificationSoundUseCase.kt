/*
 * Use case contract that takes a notificationType and a referenceNumber as Input and returns a
 * Boolean.
 */
package com.garlafen.ondemand.riderapp.interactor.usecase.notification

import com.garlafen.ondemand.core.domain.BaseUseCase

interface PlayNotificationSoundUseCase : BaseUseCase<PlayNotificationSoundUseCase.Input, Boolean> {
    data class Input(
            val notificationType: String,
            val referenceNumber: String
    )
}
