/*
 * Declares a contract with no input that yields the BatchSyncTask entries selected for syncing.
 */
package io.garlafen.mobileapp.interactor.usecase.createtrip

import com.garlafen.ondemand.core.domain.SuspendingOutputUseCase

import io.garlafen.mobileapp.interactor.model.createTrip.BatchSyncTask

interface GetTaskToSyncUseCase : SuspendingOutputUseCase<List<BatchSyncTask>>
