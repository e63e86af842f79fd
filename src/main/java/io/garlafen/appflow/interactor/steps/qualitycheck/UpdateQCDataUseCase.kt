/*
 * Declares a suspending use case that takes a list of QCData and returns a UseCaseResult holding a
 * Boolean.
 */
package io.garlafen.appflow.interactor.steps.qualitycheck

import com.garlafen.ondemand.core.domain.SuspendingUseCase
import com.garlafen.ondemand.core.framework.network.UseCaseResult
import io.garlafen.appflow.models.QCData

interface UpdateQCDataUseCase : SuspendingUseCase<List<QCData>, UseCaseResult<Boolean>>
