/*
 * Declares a no-argument use case contract for retrying failed sync tasks.
 */
package io.garlafen.mobileapp.interactor.usecase.createtrip

import com.garlafen.ondemand.core.domain.SuspendingNoArgUseCase

interface RetryFailedTasksUseCase : SuspendingNoArgUseCase
