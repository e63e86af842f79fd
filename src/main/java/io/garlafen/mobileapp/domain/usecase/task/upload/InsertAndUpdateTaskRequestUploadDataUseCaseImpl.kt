/*
 * Saves a task upload request through the upload data repository's insert call; whether an
 * existing entry is replaced is up to the repository.
 */
package io.garlafen.mobileapp.domain.usecase.task.upload

import io.garlafen.mobileapp.db.TaskUploadRequestData
import io.garlafen.mobileapp.interactor.repository.task.upload.TaskUploadDataRepository
import io.garlafen.mobileapp.interactor.usecase.task.upload.InsertAndUpdateTaskRequestUploadDataUseCase

class InsertAndUpdateTaskRequestUploadDataUseCaseImpl(private val taskUploadDataRepository: TaskUploadDataRepository) :
  InsertAndUpdateTaskRequestUploadDataUseCase {
  override suspend fun invoke(input: TaskUploadRequestData?) {
    // A null input is skipped: nothing is written and the call returns normally.
    input?.let { taskUploadDataRepository.insertTaskUploadData(it) }
  }

}
