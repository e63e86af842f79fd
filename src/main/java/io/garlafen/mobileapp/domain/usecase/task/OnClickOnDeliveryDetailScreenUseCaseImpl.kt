/*
 * Records a delivery outcome for each given task, either by creating a new delivery upload row or
 * by updating the one already stored. Each call makes one bulk id up front, and every new row
 * created in that call shares it. For each task, the chosen delivery state becomes a status string
 * and a retained flag. A repository lookup then picks the branch: with no "delivery" transaction,
 * toTransactionRequestModel builds a fresh row for the create use case; otherwise the stored
 * upload row found through the transaction's foreignId is copied with the new values and saved
 * again.
 */
package io.garlafen.mobileapp.domain.usecase.task

import com.garlafen.ondemand.core.framework.datetime.DateTime
import com.garlafen.ondemand.core.framework.logger.Logger
import com.garlafen.ondemand.core.framework.uuid.Uuid
import io.garlafen.mobileapp.db.TaskUploadRequestData
import io.garlafen.mobileapp.domain.model.PickedUpChildConsignment
import io.garlafen.mobileapp.interactor.model.TaskModel
import io.garlafen.mobileapp.interactor.repository.TransactionRepository
import io.garlafen.mobileapp.interactor.usecase.location.FetchSavedLocation
import io.garlafen.mobileapp.interactor.usecase.task.OnClickOnDeliveryDetailScreenUseCase
import io.garlafen.mobileapp.interactor.usecase.task.upload.FetchTaskRequestUploadByTaskIdDataUseCase
import io.garlafen.mobileapp.interactor.usecase.task.upload.InsertAndUpdateTaskRequestUploadDataUseCase
import io.garlafen.mobileapp.interactor.usecase.transactions.delivery.CreateDeliveryTaskTransactionUseCase

class OnClickOnDeliveryDetailScreenUseCaseImpl(
    private val transactionRepository: TransactionRepository,
    private val createDeliveryTaskTransactionUseCase: CreateDeliveryTaskTransactionUseCase,
    private val fetchTaskRequestUploadByTaskIdDataUseCase: FetchTaskRequestUploadByTaskIdDataUseCase,
    private val insertAndUpdateTaskRequestUploadDataUseCase: InsertAndUpdateTaskRequestUploadDataUseCase,
    private val fetchLocation: FetchSavedLocation,
) : OnClickOnDeliveryDetailScreenUseCase {

    /**
     * Tasks are handled one after another in list order, and each one's suspending calls finish
     * before the next task starts; an empty taskModel list generates a bulk id and then does
     * nothing else.
     */
    override suspend fun invoke(input: OnClickOnDeliveryDetailScreenUseCase.Input) {
        // Rows that are only updated keep their stored bulk id, so this value reaches new rows
        // only.
        val bulkId = Uuid().generateUuid()
        input.taskModel.forEach {
            // These defaults are always overwritten, because the when below covers all three
            // DeliveryState values.
            var status: String = ""
            var isRetained: Boolean = false
            when (input.state) {
                OnClickOnDeliveryDetailScreenUseCase.DeliveryState.ON_DELIVERED -> {
                    status = "delivered"
                    isRetained = false
                }

                // Retained and undelivered both report "attempted", and only the flag tells them
                // apart: ON_RETAINED gives ("attempted", true), while ON_UNDELIVERED gives
                // ("attempted", false).
                OnClickOnDeliveryDetailScreenUseCase.DeliveryState.ON_RETAINED -> {
                    status = "attempted"
                    isRetained = true
                }

                OnClickOnDeliveryDetailScreenUseCase.DeliveryState.ON_UNDELIVERED -> {
                    status = "attempted"
                    isRetained = false
                }
            }
            println("check ${it.task_id}")
            // The pair's first value says whether a "delivery" transaction exists for this task
            // id, and its second value carries that transaction when there is one.
            val result = transactionRepository.isCreatedTransactionExist(
                it.task_id,
                "delivery"
            )
            println("result: $result")
            if (!result.first) {
                createDeliveryTaskTransactionUseCase.invoke(
                    CreateDeliveryTaskTransactionUseCase.Input(
                        it.toTransactionRequestModel(
                            status = status,
                            isRetained = isRetained,
                            bulkId = bulkId
                        )
                    )
                )
                println("transaction_created $status")
            } else {
                // If first is true but second is null, or no upload row matches foreignId, the
                // task is skipped with no create and no update.
                result.second?.let { transaction ->
                    val data =
                        fetchTaskRequestUploadByTaskIdDataUseCase.invoke(transaction.foreignId)
                    data?.let { uploadData ->
                        println("transaction_updated $status")
                        // Only task id, updated, status and is_retained change; the first row's
                        // location and bulk id are kept.
                        val updatedData = uploadData.copy(
                            task_id = it.task_id,
                            updated = DateTime.currentTimeMillis().toString(),
                            status = status,
                            is_retained = isRetained
                        )
                        insertAndUpdateTaskRequestUploadDataUseCase.invoke(updatedData)
                    }
                }
            }
        }
    }


    /**
     * Builds a brand new upload row with a fresh uuid id, timestamp columns each read from the
     * clock, the task's id and reference numbers, the status and retained flag, the saved location
     * as strings and an empty consignment list.
     */
    fun TaskModel.toTransactionRequestModel(
        status: String,
        isRetained: Boolean,
        bulkId: String
    ): TaskUploadRequestData {
        println("Created model ${this.task_id}")
        // The location is read again for every created row, so rows in one batch can record
        // different coordinates.
        val deliveryLocation = fetchLocation.invoke()
        Logger.i(
            "deliveryLocation",
            "location is lat: ${deliveryLocation.lat} lng: ${deliveryLocation.lng} accuracy: ${deliveryLocation.accuracy}"
        )
        // Generated row type: every column is passed positionally
        return TaskUploadRequestData(
            Uuid().generateUuid(),
            DateTime.currentTimeMillis().toString(),
            DateTime.currentTimeMillis().toString(),
            this.task_id,
            null,
            bulkId,
            DateTime.currentTimeMillis().toString(),
            null,
            this.reference_number,
            null, null, null, null, null, null,
            status,
            null, null, null,
            deliveryLocation.lat.toString(),
            deliveryLocation.lng.toString(),
            deliveryLocation.accuracy.toString(),
            null, null, null, null, null, null,
            arrayListOf<PickedUpChildConsignment>(),
            null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
            null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
            null, null, null,
            isRetained,
            this.task_reference_number
        )
    }

}
