/*
 * Declares a suspending use-case contract producing a non-null Boolean, callable only from
 * coroutines.
 */
package io.garlafen.mobileapp.interactor.usecase.trips

import com.garlafen.ondemand.core.domain.SuspendingOutputUseCase

interface IsTaskSyncPendingUseCase : SuspendingOutputUseCase<Boolean>
