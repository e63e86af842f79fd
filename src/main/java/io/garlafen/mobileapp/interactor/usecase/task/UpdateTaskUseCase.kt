/*
 * Suspending contract that takes no input and produces a Boolean.
 */
package io.garlafen.mobileapp.interactor.usecase.task

import com.garlafen.ondemand.core.domain.SuspendingOutputUseCase

interface UpdateTaskUseCase : SuspendingOutputUseCase<Boolean>
