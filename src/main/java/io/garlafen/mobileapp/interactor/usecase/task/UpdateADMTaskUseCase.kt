/*
 * Declares a suspending use case with no input that yields a Boolean.
 */
package io.garlafen.mobileapp.interactor.usecase.task

import com.garlafen.ondemand.core.domain.SuspendingOutputUseCase

interface UpdateADMTaskUseCase : SuspendingOutputUseCase<Boolean>
