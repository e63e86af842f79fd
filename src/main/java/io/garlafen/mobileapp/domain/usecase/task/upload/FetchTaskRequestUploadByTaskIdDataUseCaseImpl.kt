/*
 * Looks up the task upload request saved for a task ID by handing the ID to the upload data
 * repository.
 */
package io.garlafen.mobileapp.domain.usecase.task.upload

import io.garlafen.mobileapp.db.TaskUploadRequestData
import io.garlafen.mobileapp.interactor.repository.task.upload.TaskUploadDataRepository
import io.garlafen.mobileapp.interactor.usecase.task.upload.FetchTaskRequestUploadByTaskIdDataUseCase

class FetchTaskRequestUploadByTaskIdDataUseCaseImpl(private val taskUploadDataRepository: TaskUploadDataRepository) :
  FetchTaskRequestUploadByTaskIdDataUseCase {
  /**
   * Whatever the repository returns, including null, is passed straight back; the ID is not
   * checked here.
   */
  override suspend fun invoke(taskId: String): TaskUploadRequestData? {
    return taskUploadDataRepository.getTaskUploadDataByTaskId(taskId)
  }

}
