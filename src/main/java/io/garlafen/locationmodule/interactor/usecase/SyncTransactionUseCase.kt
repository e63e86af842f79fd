/*
 * Declares the same suspending Boolean contract as RetrySyncTransactionUseCase, but as a separate
 * type.
 */
package io.garlafen.locationmodule.interactor.usecase

import com.garlafen.ondemand.core.domain.SuspendingOutputUseCase

interface SyncTransactionUseCase : SuspendingOutputUseCase<Boolean>
