/*
 * Declares a suspending use case with a Boolean result, so it must be called from a coroutine.
 */
package io.garlafen.locationmodule.interactor.usecase

import com.garlafen.ondemand.core.domain.SuspendingOutputUseCase

interface RetrySyncTransactionUseCase : SuspendingOutputUseCase<Boolean>
