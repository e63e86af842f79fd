/*
 * Suspending use case that takes no input and yields a Boolean.
 */
package io.garlafen.appflow.interactor.flow

import com.garlafen.ondemand.core.domain.SuspendingOutputUseCase

interface CheckIfNewStepAddedUseCase : SuspendingOutputUseCase<Boolean>
