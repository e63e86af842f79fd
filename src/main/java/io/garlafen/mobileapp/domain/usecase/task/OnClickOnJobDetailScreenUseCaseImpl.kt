/*
 * For each task in the input, this records a "job" transaction with a status and a retained flag
 * taken from the input state. It asks the transaction repository whether such a transaction
 * already exists for the task id. If none exists, it builds a new upload record from the task and
 * the saved location and creates it. If one exists, it looks up the stored upload record by the
 * transaction's foreign id and saves a copy with a new status, flag and update time.
 */
package io.garlafen.mobileapp.domain.usecase.task

import io.garlafen.mobileapp.interactor.usecase.task.OnClickOnJobDetailScreenUseCase.Input
import io.garlafen.mobileapp.interactor.usecase.task.OnClickOnJobDetailScreenUseCase.JobState
import com.garlafen.ondemand.core.framework.datetime.DateTime
import com.garlafen.ondemand.core.framework.logger.Logger
import io.garlafen.mobileapp.db.TaskUploadRequestData
import io.garlafen.mobileapp.interactor.model.TaskModel
import io.garlafen.mobileapp.interactor.repository.TransactionRepository
import io.garlafen.mobileapp.interactor.usecase.location.FetchSavedLocation
import io.garlafen.mobileapp.interactor.usecase.task.OnClickOnJobDetailScreenUseCase
import io.garlafen.mobileapp.interactor.usecase.task.upload.FetchTaskRequestUploadByTaskIdDataUseCase
import io.garlafen.mobileapp.interactor.usecase.task.upload.InsertAndUpdateTaskRequestUploadDataUseCase
import io.garlafen.mobileapp.interactor.usecase.transactions.jobs.CreateJobTaskTransactionUseCase

class OnClickOnJobDetailScreenUseCaseImpl(
  private val transactionRepository: TransactionRepository,
  private val createJobTaskTransactionUseCase: CreateJobTaskTransactionUseCase,
  private val fetchTaskRequestUploadByTaskIdDataUseCase: FetchTaskRequestUploadByTaskIdDataUseCase,
  private val insertAndUpdateTaskRequestUploadDataUseCase: InsertAndUpdateTaskRequestUploadDataUseCase,
  private val fetchLocation: FetchSavedLocation
) :
  OnClickOnJobDetailScreenUseCase {
  override suspend operator fun invoke(onClickOnTaskDetailScreenInput: Input) {
    // Tasks are handled one after another, and each one's suspend calls finish before the next
    // task starts.
    onClickOnTaskDetailScreenInput.taskModel.forEach { taskModel ->
      var status: String = ""
      var isRetained = false
      // Any other state leaves status and isRetained at their starting values, and those values
      // are still written below.
      when (onClickOnTaskDetailScreenInput.state) {
        JobState.JOB_SUCCESS -> {
          status = "success"
          isRetained = false
        }
        JobState.JOB_FAILURE -> {
          status = "failed"
          isRetained = false
        }
        else -> {}
      }
      println("check ${taskModel.task_id}")

      // The pair's first value says whether the transaction exists; the second holds the existing
      // transaction and may be null.
      val result = transactionRepository.isCreatedTransactionExist(taskModel.task_id,"job")

      println("result: ${result}")

      if (!result.first) {
        createJobTaskTransactionUseCase.invoke(
          CreateJobTaskTransactionUseCase.Input(
            taskModel.toTransactionRequestModel(
              status,
              isRetained
            )
          )
        )
        println("transaction_created ${status}")
      } else {
        val data = result.second

        // If the transaction exists but no data came back, nothing is written for this task.
        if(data != null){
          val pair = fetchTaskRequestUploadByTaskIdDataUseCase.invoke(data.foreignId)
          // If no upload record matches the foreign id, the update is skipped silently.
          if (pair != null) {
            println("transaction_updated ${status}")
            // The copy keeps the stored location and other fields; only task_id,
            // updated, status and is_retained change.
            pair.copy(
              task_id = taskModel.task_id,
              updated = DateTime.currentTimeMillis().toString(),
              status = status, is_retained = isRetained
            ).run {
              insertAndUpdateTaskRequestUploadDataUseCase.invoke(
                this
              )
            }
          }
        }
      }
    }
  }

  /**
   * The saved location is read once per record, so the logged coordinates match the stored ones.
   */
  fun TaskModel.toTransactionRequestModel(status: String,isRetained: Boolean): TaskUploadRequestData {
    println("Created model ${task_id}")
    val location = fetchLocation.invoke()
    Logger.i(
      "deliveryLocation",
      "location is lat: ${location.lat} " + "lng: ${location.lng} " + "accuracy: ${location.accuracy}"
    )
    // The arguments are positional, so their order must match the constructor exactly. The task id
    // fills two slots, and each of the three timestamps reads the clock on its own, so they can
    // differ by a few milliseconds.
    return TaskUploadRequestData(
      task_id,
      DateTime.currentTimeMillis().toString(),
      DateTime.currentTimeMillis().toString(),
      task_id,
      null, null,
      DateTime.currentTimeMillis().toString(),
      null,
      reference_number,
      null, null, null, null, null, null,
      status,
      null, null, null,
      location.lat.toString(),
      location.lng.toString(),
      location.accuracy.toString(),
      null, null, null, null, null, null,
      arrayListOf(),
      null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
      null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
      null, null, null,
      isRetained,
      task_reference_number
    )
  }
}
