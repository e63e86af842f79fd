/*
 * Declares a use case contract that takes no input and yields a list of BatchSyncTask records.
 */
package io.garlafen.mobileapp.interactor.usecase.createtrip

import com.garlafen.ondemand.core.domain.SuspendingOutputUseCase

import io.garlafen.mobileapp.interactor.model.createTrip.BatchSyncTask

interface GetAllSyncTaskUseCase : SuspendingOutputUseCase<List<BatchSyncTask>>
