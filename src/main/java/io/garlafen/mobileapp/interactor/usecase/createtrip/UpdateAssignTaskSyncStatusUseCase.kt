/*
 * Declares a contract that takes a Boolean to set the assign-task sync status.
 */
package io.garlafen.mobileapp.interactor.usecase.createtrip

import com.garlafen.ondemand.core.domain.InputUseCase

interface UpdateAssignTaskSyncStatusUseCase : InputUseCase<Boolean>
