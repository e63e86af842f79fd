/*
 * Builds the notification sound playing use case for Koin, supplying the local store resolved from
 * the scope.
 */
package com.garlafen.ondemand.riderapp.framework.di

import com.garlafen.ondemand.riderapp.domain.usecase.notification.PlayNotificationSoundUseCaseImpl
import com.garlafen.ondemand.riderapp.interactor.usecase.notification.PlayNotificationSoundUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PlayNotificationSoundUseCaseDefinition : (Scope, ParametersHolder) -> PlayNotificationSoundUseCase {
    /**
     * Parameters are ignored, and a fresh implementation is constructed on every invocation.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): PlayNotificationSoundUseCase = PlayNotificationSoundUseCaseImpl(
        localStore = scope.get()
    )
}
