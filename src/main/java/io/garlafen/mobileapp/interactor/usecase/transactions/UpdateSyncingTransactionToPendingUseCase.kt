/*
 * Suspending use case contract that takes no arguments and exposes no typed output.
 */
package io.garlafen.mobileapp.interactor.usecase.transactions

import com.garlafen.ondemand.core.domain.SuspendingNoArgUseCase

interface UpdateSyncingTransactionToPendingUseCase : SuspendingNoArgUseCase
