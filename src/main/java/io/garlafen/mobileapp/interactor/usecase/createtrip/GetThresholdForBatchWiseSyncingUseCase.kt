/*
 * Declares a contract yielding the batch-wise syncing threshold as a nullable Int.
 */
package io.garlafen.mobileapp.interactor.usecase.createtrip

import com.garlafen.ondemand.core.domain.OutputUseCase

interface GetThresholdForBatchWiseSyncingUseCase : OutputUseCase<Int?>
