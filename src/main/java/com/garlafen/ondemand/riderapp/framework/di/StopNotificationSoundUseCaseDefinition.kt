/*
 * Builds the notification sound stopping use case for Koin. Unlike the play use case, it takes no
 * dependencies.
 */
package com.garlafen.ondemand.riderapp.framework.di

import com.garlafen.ondemand.riderapp.domain.usecase.notification.StopNotificationSoundUseCaseImpl
import com.garlafen.ondemand.riderapp.interactor.usecase.notification.StopNotificationSoundUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object StopNotificationSoundUseCaseDefinition : (Scope, ParametersHolder) -> StopNotificationSoundUseCase {
    /**
     * Neither the scope nor the parameters are read, so no other definitions must exist for this
     * to build.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): StopNotificationSoundUseCase = StopNotificationSoundUseCaseImpl()
}
