/*
 * Declares a suspending use-case contract with a single type argument, a String.
 */
package io.garlafen.mobileapp.interactor.usecase.kilometer

import com.garlafen.ondemand.core.domain.SuspendingInputUseCase

interface RemoveKilometerTransactionUseCase : SuspendingInputUseCase<String>
