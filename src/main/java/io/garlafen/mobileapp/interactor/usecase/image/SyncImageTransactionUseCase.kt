/*
 * Declares a suspending use-case contract with a single type argument, a nullable String.
 */
package io.garlafen.mobileapp.interactor.usecase.image

import com.garlafen.ondemand.core.domain.SuspendingInputUseCase

interface SyncImageTransactionUseCase : SuspendingInputUseCase<String?>
