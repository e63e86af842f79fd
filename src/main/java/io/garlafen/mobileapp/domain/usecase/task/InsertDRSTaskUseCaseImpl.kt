/*
 * Asks the DRS/PRS task repository to add a task of type DRS_TASK and returns true once that call
 * finishes without throwing.
 */
package io.garlafen.mobileapp.domain.usecase.task

import io.garlafen.mobileapp.interactor.repository.task.DRSPRSTaskRepository
import io.garlafen.mobileapp.interactor.usecase.task.InsertDRSTaskUseCase

internal class InsertDRSTaskUseCaseImpl(private val drsTaskRepository: DRSPRSTaskRepository) :
    InsertDRSTaskUseCase {
    override suspend fun invoke(): Boolean {
        drsTaskRepository.addDRSPRSTask("DRS_TASK")
        return true
    }

}
