/*
 * Interface with no members of its own; it fixes SuspendingOutputUseCase's type argument to
 * Boolean.
 */
package com.garlafen.ondemand.riderapp.interactor.usecase.riderstate

import com.garlafen.ondemand.core.domain.SuspendingOutputUseCase

interface ShouldFetchRiderStateUseCase : SuspendingOutputUseCase<Boolean>
