/*
 * Adds a task under the fixed key "DRS_TASK" through the repository and always reports true
 * without checking the outcome.
 */
package io.garlafen.mobileapp.mock.usecase.task

import io.garlafen.mobileapp.interactor.repository.task.DRSPRSTaskRepository
import io.garlafen.mobileapp.interactor.usecase.task.InsertDRSTaskUseCase

class InsertDRSTaskUseCaseMockImpl(
    private val drsTaskRepository: DRSPRSTaskRepository,
) : InsertDRSTaskUseCase {

    override suspend operator fun invoke(): Boolean {

        drsTaskRepository.addDRSPRSTask("DRS_TASK")
        return true
    }

}
