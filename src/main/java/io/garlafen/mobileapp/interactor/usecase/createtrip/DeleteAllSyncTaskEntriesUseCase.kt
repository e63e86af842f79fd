/*
 * Declares a no-argument use case contract for deleting sync task entries.
 */
package io.garlafen.mobileapp.interactor.usecase.createtrip

import com.garlafen.ondemand.core.domain.SuspendingNoArgUseCase

interface DeleteAllSyncTaskEntriesUseCase : SuspendingNoArgUseCase
