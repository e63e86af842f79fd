/*
 * Declares a suspending use case with no argument, so callers need a coroutine.
 */
package io.garlafen.locationmodule.interactor

import com.garlafen.ondemand.core.domain.SuspendingNoArgUseCase

interface UpdateVitalStatsUseCase: SuspendingNoArgUseCase
