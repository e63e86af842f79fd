/*
 * Deletes all stored upload data for a given task ID through the upload data repository.
 */
package io.garlafen.mobileapp.domain.usecase.task.upload

import io.garlafen.mobileapp.interactor.repository.task.upload.TaskUploadDataRepository
import io.garlafen.mobileapp.interactor.usecase.task.upload.RemoveTaskRequestUploadByTaskIdDataUseCase

class RemoveTaskRequestUploadByTaskIdDataUseCaseImpl(private val taskUploadDataRepository: TaskUploadDataRepository) :
  RemoveTaskRequestUploadByTaskIdDataUseCase {
  override suspend fun invoke(taskId: String?) {
    // A null task ID makes the call a no-op, so nothing is deleted.
    taskId?.let { taskUploadDataRepository.deleteAllTaskUploadData(it) }
  }

}
