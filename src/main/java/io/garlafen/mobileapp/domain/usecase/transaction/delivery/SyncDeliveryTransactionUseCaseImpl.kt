/*
 * Syncs one queued delivery transaction with the server and then brings local state in line with
 * the server's answer. The task id on the transaction selects the stored upload data and
 * consignments. These are stamped with request and task ids and folded into a single task request,
 * and the transaction is marked syncing before the request is sent. On an accepted response it
 * deletes the transaction and upload data, records a local image transaction for each proof image
 * that has both a server URL and a local path, and starts image sync. On a rejected response it
 * either drops the entry and adjusts the task, or returns the entry to pending for another
 * attempt.
 */
package io.garlafen.mobileapp.domain.usecase.transaction.delivery

import com.garlafen.ondemand.core.framework.logger.Logger
import com.garlafen.ondemand.core.framework.network.UseCaseResult
import com.garlafen.ondemand.core.framework.network.extractError

import io.garlafen.appflow.interactor.steps.image.SaveImageTransactionIntoLocalDatabase
import io.garlafen.mobileapp.domain.model.TaskRequestBody
import io.garlafen.mobileapp.domain.model.UpdateStatusResponseData
import io.garlafen.mobileapp.domain.model.toTaskRequestModel
import io.garlafen.mobileapp.interactor.repository.TransactionRepository
import io.garlafen.mobileapp.interactor.repository.consignment.FetchConsignmentsByTaskIdUseCase
import io.garlafen.mobileapp.interactor.repository.task.TaskRepository
import io.garlafen.mobileapp.interactor.usecase.image.SyncImageTransactionUseCase
import io.garlafen.mobileapp.interactor.usecase.pod.CreateS3TransactionsMultiplePodUseCase
import io.garlafen.mobileapp.interactor.usecase.task.upload.FetchTaskRequestUploadByTaskIdDataUseCase
import io.garlafen.mobileapp.interactor.usecase.task.upload.RemoveTaskRequestUploadByTaskIdDataUseCase
import io.garlafen.mobileapp.interactor.usecase.transactions.delivery.SyncDeliveryTransactionUseCase

/**
 * Keeps no state between calls beyond its injected collaborators, so every effect of a sync goes
 * through the repositories and use cases passed in here.
 */
class SyncDeliveryTransactionUseCaseImpl(
    private val fetchTaskRequestUploadByTaskIdDataUseCase: FetchTaskRequestUploadByTaskIdDataUseCase,
    private val removeTaskRequestUploadByTaskIdDataUseCase: RemoveTaskRequestUploadByTaskIdDataUseCase,
    private val fetchConsignmentsByTaskIdUseCase: FetchConsignmentsByTaskIdUseCase,
    private val transactionRepository: TransactionRepository,
    private val taskRepository: TaskRepository,
    private val syncImageTransactionUseCase: SyncImageTransactionUseCase,
    private val saveImageTransactionIntoLocalDatabase: SaveImageTransactionIntoLocalDatabase,
    private val createS3TransactionsMultiplePodUseCase: CreateS3TransactionsMultiplePodUseCase,
) : SyncDeliveryTransactionUseCase {

    /**
     * Does nothing when the transaction has no foreign id or no upload data is stored for it. The
     * foreign id serves as the task id for every lookup, status change and image record below.
     */
    override suspend fun invoke(input: SyncDeliveryTransactionUseCase.Input) {
        input.deliveryTransaction.foreignId
            ?.let { taskId ->
                fetchTaskRequestUploadByTaskIdDataUseCase.invoke(taskId)?.let { data ->

                    val consignmentModels =
                        fetchConsignmentsByTaskIdUseCase(
                            FetchConsignmentsByTaskIdUseCase.Input(
                                input.deliveryTransaction.foreignId
                            )
                        ).consignments ?: emptyList()

                    // create request model from data
                    val taskRequest = consignmentModels.let {
                        // attaching transaction & task ids to each consignment ...
                        it.map { consignment ->
                            consignment.transaction_id = data.request_id
                            consignment.task_id = data.task_id
                            // Keeps only the text after the last underscore, so "ABC_123" becomes
                            // "123" and an id with no underscore stays whole. Because split always
                            // returns at least one element, lastOrNull does not yield null here.
                            consignment.consignment_id = consignment.consignment_id.split("_").lastOrNull().orEmpty()
                            // Marks the OTP as validated whenever the upload data carries any OTP
                            // value at all, empty or not.
                            consignment.isOtpValidated = data.otp != null
                        }
                        // The assignments above change the consignment objects themselves, so this
                        // list already carries the stamped ids when toTaskRequestModel builds the
                        // request with the queued entry's transaction id.
                        data.toTaskRequestModel(input.deliveryTransaction.transactionId, it)
                    }
                    // Every step from the status change to the cleanup sits inside one try. An
                    // exception from a repository call, a cast or an image step therefore stops
                    // the remaining steps and goes to the catch below.
                    try {
                        // updating transaction status to "syncing"
                        transactionRepository.updateTransactionStatus(
                            input.deliveryTransaction.foreignId,
                            "delivery",
                            "syncing"
                        )


                        // Sends a single task request wrapped in a one-element list under the
                        // delivery task type. When the response is present, it decides every
                        // branch below.
                        val pendingResponse = taskRepository.updateToServer(
                            taskRequestBody = TaskRequestBody(arrayListOf(taskRequest)),
                            taskType = "delivery"
                        )

                        // result takes the value of the if/else inside run. The accepted branch
                        // ends in true, and a null response leaves result null, so the cast at the
                        // end throws and the catch handles it.
                        val result = pendingResponse?.run {
                            // Progress is written to standard output here, while Logger is used
                            // only in the catch below.
                            println("Sync Start: $this")

                            // Counts as accepted only when the status equals "ok" in any letter
                            // case and the first response item reports success. A null or empty
                            // data list fails the second test and goes to the else branch, and
                            // data of another type makes the ArrayList cast throw.
                            if (this.status.equals("ok", true) &&
                                (this.data as ArrayList<UpdateStatusResponseData>?)?.getOrNull(0)?.success == true) {

                                (this.data as ArrayList<UpdateStatusResponseData>?)?.getOrNull(0)?.consignmentResult?.let { consignmentResult ->
                                    println("Sync consignmentResult: $consignmentResult")

                                    // Only the first consignment result decides the branch. If
                                    // consignmentResult itself is null, the enclosing let is
                                    // skipped: nothing is cleaned up or reset, and the block still
                                    // yields true.
                                    if (consignmentResult.getOrNull(0)?.success == true) {
                                        println("Sync SUCCESS: $this")
                                        (this.data as ArrayList<UpdateStatusResponseData>?)?.forEach {
                                            // Runs once per response item, and each pass targets
                                            // the same transaction id and task id for removal.
                                            transactionRepository.removeTransactionByTxId(
                                                input.deliveryTransaction.transactionId
                                            )
                                            // Once the upload data is deleted, a later call for
                                            // this task finds nothing and returns at the
                                            // upload-data lookup.
                                            removeTaskRequestUploadByTaskIdDataUseCase(input.deliveryTransaction.foreignId)
                                            println("Sync reponse data : $it")
                                            // Image bookkeeping happens only when the item carries
                                            // an imageUrl object. Inside, it refers to that
                                            // object, not to the response item.
                                            it?.imageUrl?.let {
                                                println("Sync response urls : $it")

                                                // An image kind is recorded only when the server
                                                // returned a URL and the request held a local path.
                                                // This pairs the file on the device with the signed
                                                // URL, and these checks are what back the non-null
                                                // assertions below.
                                                if (!it.pocImage.isNullOrEmpty() && !taskRequest.photoPath.isNullOrEmpty()) {
                                                    println("Sync poc urls : ${it.pocImage}")
                                                    // Every image type is saved with count 1;
                                                    // fileType alone tells them apart for a task.
                                                    saveImageTransactionIntoLocalDatabase(
                                                        SaveImageTransactionIntoLocalDatabase.Input(
                                                            path = taskRequest.photoPath!!,
                                                            taskId = input.deliveryTransaction.foreignId,
                                                            count = 1,
                                                            flowType = "POD",
                                                            signedUrl = it.pocImage!!
                                                        )
                                                    )
                                                }
                                                // Creates S3 transactions when image or video
                                                // attempt proofs are present both in the response
                                                // and in the request. Both response mappings are
                                                // passed on even if only one kind matched, so the
                                                // use case may receive a null or empty one.
                                                if ((it.imageAttemptProofMapping.isNullOrEmpty().not() &&
                                                            taskRequest.attemptProofMapping?.pocImageUrls.isNullOrEmpty().not()) ||
                                                    (it.videoAttemptProofMapping.isNullOrEmpty().not() &&
                                                            taskRequest.attemptProofMapping?.pocVideoUrls.isNullOrEmpty().not())
                                                ) {
                                                    createS3TransactionsMultiplePodUseCase(
                                                        CreateS3TransactionsMultiplePodUseCase.Input(
                                                            imageProofMappingResponse = it.imageAttemptProofMapping,
                                                            videoProofMappingResponse = it.videoAttemptProofMapping,
                                                            taskId = input.deliveryTransaction.foreignId,
                                                            flowType = "POD",
                                                        )
                                                    )
                                                }
                                                // Follows the same pairing rule as POD, stored under
                                                // the KYC flow type.
                                                if (!it.kycImage.isNullOrEmpty() && !taskRequest.kycPhotoPath.isNullOrEmpty()) {
                                                    println("Sync kyc urls : ${it.kycImage}")
                                                    saveImageTransactionIntoLocalDatabase(
                                                        SaveImageTransactionIntoLocalDatabase.Input(
                                                            path = taskRequest.kycPhotoPath!!,
                                                            taskId = input.deliveryTransaction.foreignId,
                                                            count = 1,
                                                            flowType = "KYC",
                                                            signedUrl = it.kycImage!!
                                                        )
                                                    )
                                                }
                                                // DRS Image
                                                if (!it.drsImage.isNullOrEmpty() && !taskRequest.drsImagePath.isNullOrEmpty()) {
                                                    println("Sync drs urls : ${it.drsImage}")
                                                    saveImageTransactionIntoLocalDatabase(
                                                        SaveImageTransactionIntoLocalDatabase.Input(
                                                            path = taskRequest.drsImagePath!!,
                                                            taskId = input.deliveryTransaction.foreignId,
                                                            count = 1,
                                                            flowType = "DRS",
                                                            signedUrl = it.drsImage!!
                                                        )
                                                    )
                                                }
                                                // Premise Image
                                                if (!it.premiseImage.isNullOrEmpty() && !taskRequest.premiseImagePath.isNullOrEmpty()) {
                                                    println("Sync premise urls : ${it.premiseImage}")
                                                    saveImageTransactionIntoLocalDatabase(
                                                        SaveImageTransactionIntoLocalDatabase.Input(
                                                            path = taskRequest.premiseImagePath!!,
                                                            taskId = input.deliveryTransaction.foreignId,
                                                            count = 1,
                                                            flowType = "PREMISES",
                                                            signedUrl = it.premiseImage!!
                                                        )
                                                    )
                                                }
                                                // Signature Image
                                                if (!it.signatureImage.isNullOrEmpty() && !taskRequest.signaturePath.isNullOrEmpty()) {
                                                    println("Sync signature urls : ${it.signatureImage}")
                                                    saveImageTransactionIntoLocalDatabase(
                                                        SaveImageTransactionIntoLocalDatabase.Input(
                                                            path = taskRequest.signaturePath!!,
                                                            taskId = input.deliveryTransaction.foreignId,
                                                            count = 1,
                                                            flowType = "SIGNATURE",
                                                            signedUrl = it.signatureImage!!
                                                        )
                                                    )
                                                }

                                            }
                                            //starting image transaction sync...
                                            syncImageTransactionUseCase(input.deliveryTransaction.foreignId)
                                        }

                                    } else {
                                        // Reached when the server accepted the request but the
                                        // first consignment result did not report success.
                                        println("Sync FAILED: $this")

                                        val consignmentResponse = consignmentResult.getOrNull(0)
                                        // The entry is dropped only when shouldRetry is exactly
                                        // false. A null first consignment result, or a shouldRetry
                                        // that is null or true, goes to the pending branch so the
                                        // sync can run again.
                                        if (consignmentResponse != null && consignmentResponse.shouldRetry == false) {
                                            println("Delete entry: $this")
                                            // The task goes back to created only when
                                            // isAlreadyCompleted is exactly false. A consignment
                                            // the server reports as already completed leaves the
                                            // local task as it is.
                                            if (consignmentResponse.isAlreadyCompleted() == false) {
                                                taskRepository.updateTaskToCreated(taskid = input.deliveryTransaction.foreignId)
                                            }
                                            transactionRepository.removeTransactionByTxId(
                                                input.deliveryTransaction.transactionId
                                            )
                                            // Removing the upload data along with the transaction
                                            // ends all work for this task. The pending branch
                                            // below keeps both for a later run.
                                            removeTaskRequestUploadByTaskIdDataUseCase(input.deliveryTransaction.foreignId)
                                        } else {
                                            // Moves the status from syncing back to pending and
                                            // keeps the transaction and upload data, so a later
                                            // invocation can resend the same request.
                                            transactionRepository.updateTransactionStatus(
                                                input.deliveryTransaction.foreignId,
                                                "delivery",
                                                "pending"
                                            )
                                            println("Retry Sync: $this")
                                        }
                                    }
                                }
                                // The accepted branch yields true whatever happened to the
                                // consignment, so a rejected consignment still produces true here.
                                true

                            } else {
                                // Reached when the status is not ok or the first item did not
                                // report success. A definitive shouldRetry of false applies the
                                // request's own status to the local task before the transaction is
                                // removed.
                                if ((this.data as ArrayList<UpdateStatusResponseData>?)?.getOrNull(0)?.shouldRetry == false) {
                                    // Only "attempted" and "delivered" are mapped. Any other
                                    // request status leaves the task unchanged while the
                                    // transaction is still removed.
                                    if (taskRequest.status == "attempted") {
                                        taskRepository.updateTaskToAttempted(taskid = input.deliveryTransaction.foreignId)
                                    } else if (taskRequest.status == "delivered") {
                                        taskRepository.updateTaskToSuccess(taskid = input.deliveryTransaction.foreignId)
                                    }
                                    println("Sync FAILED: $this")
                                    // Unlike the rejected-consignment path, only the transaction
                                    // is removed here, and the stored upload data for the task
                                    // stays in place.
                                    transactionRepository.removeTransactionByTxId(
                                        input.deliveryTransaction.transactionId
                                    )
                                } else {
                                    println("Sync FAILED: $this")
                                    // When retry is allowed or unknown, which includes a null or
                                    // empty data list, the task is put back to created and its
                                    // transaction is dropped.
                                    taskRepository.updateTaskToCreated(taskid = input.deliveryTransaction.foreignId)
                                    transactionRepository.removeTransactionByTxId(
                                        input.deliveryTransaction.transactionId
                                    )
                                }
                            }
                        }
                        // only outcomes yielding true are reported as success; any other value fails the cast
                        UseCaseResult.success(result as Boolean)
                    } catch (e: Exception) {
                        // Any exception above lands here, possibly after the status was already
                        // set to syncing. In that case the transaction keeps the syncing status,
                        // since nothing in this block changes it back.
                        Logger.e("UseCaseResultError", "error -> $e")
                        e.printStackTrace()
                        extractError(e)
                    }
                }
            }
    }
}
