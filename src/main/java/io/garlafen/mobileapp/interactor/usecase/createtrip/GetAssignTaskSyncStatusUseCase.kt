/*
 * Declares a contract yielding the assign-task sync status as a nullable Boolean.
 */
package io.garlafen.mobileapp.interactor.usecase.createtrip

import com.garlafen.ondemand.core.domain.OutputUseCase

interface GetAssignTaskSyncStatusUseCase : OutputUseCase<Boolean?>
