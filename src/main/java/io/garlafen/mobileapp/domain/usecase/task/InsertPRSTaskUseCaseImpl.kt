/*
 * Asks the DRS/PRS task repository to add a task of type PRS_TASK and returns true once that call
 * finishes without throwing.
 */
package io.garlafen.mobileapp.domain.usecase.task

import io.garlafen.mobileapp.interactor.repository.task.DRSPRSTaskRepository
import io.garlafen.mobileapp.interactor.usecase.task.InsertPRSTaskUseCase

internal class InsertPRSTaskUseCaseImpl(private val prsTaskRepository: DRSPRSTaskRepository):InsertPRSTaskUseCase{
    override suspend fun invoke(): Boolean {
        prsTaskRepository.addDRSPRSTask("PRS_TASK")
        return true
    }
}
