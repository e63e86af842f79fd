/*
 * Saves payment details into the stored upload record for a task. invoke asks the repository
 * whether a record exists for the task id. If none exists, it returns Output(false) and writes
 * nothing. Otherwise it copies the record with new paymentDetails and tanNo, inserts the copy and
 * returns Output(true). Any exception is logged and turned into an error result by extractError.
 */
package io.garlafen.mobileapp.domain.usecase.payment

import com.garlafen.ondemand.core.framework.logger.Logger
import com.garlafen.ondemand.core.framework.network.UseCaseResult
import com.garlafen.ondemand.core.framework.network.extractError
import io.garlafen.mobileapp.interactor.data.toPaymentModes
import io.garlafen.mobileapp.interactor.repository.task.upload.TaskUploadDataRepository
import io.garlafen.mobileapp.interactor.usecase.payment.SavePaymentUseCase

class SavePaymentUseCaseImpl(private val taskUploadDataRepository: TaskUploadDataRepository) :
    SavePaymentUseCase {

    override suspend fun invoke(input: SavePaymentUseCase.Input): UseCaseResult<SavePaymentUseCase.Output> {
        try {
            // isExist returns a pair: first tells whether a record exists, and second holds that
            // record, which may be null.
            val taskUploadData = taskUploadDataRepository.isExist(input.taskModel.task_id)
            if (!taskUploadData.first) {
                return UseCaseResult.success(SavePaymentUseCase.Output(false))
            } else {
                val existingUploadData = taskUploadData.second
                // If first is true but second is null, nothing is written, yet the result is still
                // Output(true).
                existingUploadData?.let {
                    // A null input.paymentModes sets paymentDetails to null rather than keeping
                    // the stored value; tanNo is always replaced by input.tanNumber.
                    val taskUploadDataUpdated = it.copy(
                        paymentDetails = input.paymentModes?.let { paymentModes ->
                            paymentModes.toPaymentModes()
                        },
                        tanNo = input.tanNumber
                    )
                    taskUploadDataUpdated?.let {
                        taskUploadDataRepository.insertTaskUploadData(
                            taskUploadDataUpdated
                        )
                    }
                }
                return UseCaseResult.success(SavePaymentUseCase.Output(true))
            }
        } catch (exception: Exception) {
            Logger.e("UseCaseResultError", "error -> $exception")
            exception.printStackTrace()
            return exception.extractError()
        }
    }
}
