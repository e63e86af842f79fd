/*
 * Use case contract with no input that returns a Boolean.
 */
package com.garlafen.ondemand.riderapp.interactor.usecase.notification

import com.garlafen.ondemand.core.domain.OutputUseCase

interface StopNotificationSoundUseCase : OutputUseCase<Boolean>
