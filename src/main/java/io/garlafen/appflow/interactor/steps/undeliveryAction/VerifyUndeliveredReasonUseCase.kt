/*
 * Suspending use case contract: a String input yields a UseCaseResult holding a Boolean.
 */
package io.garlafen.appflow.interactor.steps.undeliveryAction

import com.garlafen.ondemand.core.domain.SuspendingUseCase
import com.garlafen.ondemand.core.framework.network.UseCaseResult

interface VerifyUndeliveredReasonUseCase :
    SuspendingUseCase<String, UseCaseResult<out Boolean>>
