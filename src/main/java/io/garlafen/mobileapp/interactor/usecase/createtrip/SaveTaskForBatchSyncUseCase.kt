/*
 * Declares a contract that takes one BatchSyncTask to store for later batch syncing.
 */
package io.garlafen.mobileapp.interactor.usecase.createtrip

import com.garlafen.ondemand.core.domain.SuspendingInputUseCase

import io.garlafen.mobileapp.interactor.model.createTrip.BatchSyncTask

interface SaveTaskForBatchSyncUseCase : SuspendingInputUseCase<BatchSyncTask>
