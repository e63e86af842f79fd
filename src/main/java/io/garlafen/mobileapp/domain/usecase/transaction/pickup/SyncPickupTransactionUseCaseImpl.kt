/*
 * Sends one pickup task's queued upload to the server and updates local state from the reply.
 * invoke loads the stored upload data and consignments for the transaction's foreign id and builds
 * a TaskRequestModel from them. It posts the model with task type "pickup" and passes the reply to
 * handleResponse. handleResponse branches on the reply status and on the first result's success
 * and shouldRetry flags. On success it clears the queued entries, records the signed media URLs
 * and starts image sync. isOnline decides whether queue entries are removed or their status reset.
 */
package io.garlafen.mobileapp.domain.usecase.transaction.pickup

import com.garlafen.ondemand.core.framework.logger.Logger
import com.garlafen.ondemand.core.framework.network.BaseResponse
import com.garlafen.ondemand.core.framework.network.UseCaseResult
import com.garlafen.ondemand.core.framework.network.extractError

import io.garlafen.appflow.interactor.steps.image.SaveImageTransactionIntoLocalDatabase
import io.garlafen.mobileapp.domain.model.TaskRequestBody
import io.garlafen.mobileapp.domain.model.TaskRequestModel
import io.garlafen.mobileapp.domain.model.UpdateStatusResponseData
import io.garlafen.mobileapp.domain.model.toTaskRequestModel
import io.garlafen.mobileapp.interactor.repository.TransactionRepository
import io.garlafen.mobileapp.interactor.repository.consignment.FetchConsignmentsByTaskIdUseCase
import io.garlafen.mobileapp.interactor.repository.image.MultiMediaRepository
import io.garlafen.mobileapp.interactor.repository.task.TaskRepository
import io.garlafen.mobileapp.interactor.usecase.image.SyncImageTransactionUseCase
import io.garlafen.mobileapp.interactor.usecase.pod.CreateS3TransactionsMultiplePodUseCase
import io.garlafen.mobileapp.interactor.usecase.task.upload.FetchTaskRequestUploadByTaskIdDataUseCase
import io.garlafen.mobileapp.interactor.usecase.task.upload.RemoveTaskRequestUploadByTaskIdDataUseCase
import io.garlafen.mobileapp.interactor.usecase.transactions.pickup.SyncPickupTransactionUseCase

/**
 * Every dependency is keyed by the transaction's foreign id, which serves as the task id, except
 * the transaction removals, which use transactionId.
 */
class SyncPickupTransactionUseCaseImpl(
    private val fetchTaskRequestUploadByTaskIdDataUseCase: FetchTaskRequestUploadByTaskIdDataUseCase,
    private val removeTaskRequestUploadByTaskIdDataUseCase: RemoveTaskRequestUploadByTaskIdDataUseCase,
    private val fetchConsignmentsByTaskIdUseCase: FetchConsignmentsByTaskIdUseCase,
    private val transactionRepository: TransactionRepository,
    private val taskRepository: TaskRepository,
    private val multiMediaRepository: MultiMediaRepository,
    private val syncImageTransactionUseCase: SyncImageTransactionUseCase,
    private val saveImageTransactionIntoLocalDatabase: SaveImageTransactionIntoLocalDatabase,

    private val createS3TransactionsMultiplePodUseCase: CreateS3TransactionsMultiplePodUseCase) : SyncPickupTransactionUseCase {

    override suspend fun invoke(input: SyncPickupTransactionUseCase.Input): UseCaseResult<Boolean> {
        // A transaction with no foreign id cannot be matched to a task, so it reports false
        // without any network call.
        val taskId = input.transaction.foreignId ?: return UseCaseResult.success(false)

        // With no stored upload data there is nothing left to send, so this case reports success.
        val taskRequestUploadByTaskIdData =
            fetchTaskRequestUploadByTaskIdDataUseCase(taskId) ?: return UseCaseResult.success(true)

        // The consignments may be null; the null case is turned into an empty list when the
        // request model is built.
        val consignments = fetchConsignmentsByTaskIdUseCase(FetchConsignmentsByTaskIdUseCase.Input(input.transaction.foreignId)).consignments

        val taskRequest =
            taskRequestUploadByTaskIdData.toTaskRequestModel(input.transaction.transactionId, consignments ?: emptyList())

        return try {
            // Only an offline-triggered sync marks the transaction "syncing" before the upload; a
            // null or true isOnline skips this.
            if (input?.isOnline == false) {
                transactionRepository.updateTransactionStatus(
                    input.transaction.foreignId,
                    "pickup",
                    "syncing"
                )
            }
            val taskRequestBody = TaskRequestBody(
                pickupTasks = arrayListOf(taskRequest)
            )
            val result =
                taskRepository.updateToServer(taskRequestBody = taskRequestBody, taskType = "pickup")
            // A null reply returns false with no cleanup, so the queued transaction and upload
            // data stay in place for a later attempt.
            if (result == null) {
                return UseCaseResult.success(false)
            }
            handleResponse(result, input, taskRequest)
        } catch (e: Exception) {
            Logger.e("UseCaseResultError", "error -> ${e}")
            e.printStackTrace()
            extractError(e)
        }
    }

    private suspend fun handleResponse(
        result: BaseResponse<ArrayList<UpdateStatusResponseData>>?,
        input: SyncPickupTransactionUseCase.Input,
        postData: TaskRequestModel
    ): UseCaseResult<Boolean> {
        println("Sync Start: " + result)

        // The status is compared ignoring case, so "OK" also passes. A null reply or null status
        // compares unequal and takes the else branch.
        if (result?.status.equals("ok", true)) {
            // Only the first non-null consignment result is handled
            val consignmentResult = result?.data?.firstOrNull { it != null } ?: return UseCaseResult.success(false)
            println("Sync consignmentResult: " + consignmentResult)

            // Only an explicit true counts as success; a null success flag takes the failure
            // branch.
            if (consignmentResult.success == true) {
                // The queue entries are removed before the media steps. If a later step throws,
                // the sync ends as an error result with the entries already gone.
                transactionRepository.removeTransactionByTxId(input.transaction.transactionId)
                removeTaskRequestUploadByTaskIdDataUseCase(input.transaction.foreignId)

                val pocImageUrl = consignmentResult.pocImage

                if(!pocImageUrl.isNullOrEmpty()) {
                    println("Sync poc urls : " + pocImageUrl)
                    multiMediaRepository.updateMediaSignedUrlByTaskIdAndMediaFlowType(input.transaction.foreignId, "POD", pocImageUrl)
                }

                val imageAttemptProofMapping = postData.attemptProofMapping
                val imagesAttemptProofMapping = consignmentResult?.imageAttemptProofMapping
                val videosAttemptProofMapping = consignmentResult?.videoAttemptProofMapping

                // Multiple-POD S3 transactions are created only when a server mapping and the
                // request's URLs of the same kind are both non-empty. For example, an image
                // mapping with empty request pocImageUrls and no videos creates nothing.
                if((!imagesAttemptProofMapping.isNullOrEmpty() && !imageAttemptProofMapping?.pocImageUrls.isNullOrEmpty()) || (!videosAttemptProofMapping.isNullOrEmpty() && !imageAttemptProofMapping?.pocVideoUrls.isNullOrEmpty())){
                    createS3TransactionsMultiplePodUseCase(CreateS3TransactionsMultiplePodUseCase.Input(imagesAttemptProofMapping, videosAttemptProofMapping, taskId = input.transaction.foreignId, flowType = "POD"))
                }

                val kycImageUrl = consignmentResult.kycImage

                if(!kycImageUrl.isNullOrEmpty()) {
                    println("Sync kyc urls : " + kycImageUrl)
                    multiMediaRepository.updateMediaSignedUrlByTaskIdAndMediaFlowType(input.transaction.foreignId, "KYC", kycImageUrl)
                }

                val signatureImageUrl = consignmentResult.signatureImage

                if(!signatureImageUrl.isNullOrEmpty()) {
                    println("Sync signature urls : " + signatureImageUrl)
                    multiMediaRepository.updateMediaSignedUrlByTaskIdAndMediaFlowType(input.transaction.foreignId, "SIGNATURE", signatureImageUrl)
                }

                // The premise image is saved as a local image transaction only when there is both
                // a server URL and a local path. The path is non-empty there, so the !! cannot
                // fail.
                val premiseImageUrl = consignmentResult.premiseImage
                if(!premiseImageUrl.isNullOrEmpty()) {
                    if(!postData.premiseImagePath.isNullOrEmpty()){
                    saveImageTransactionIntoLocalDatabase(SaveImageTransactionIntoLocalDatabase.Input(
                        path =postData.premiseImagePath!!,
                        taskId = input.transaction.foreignId,
                        count = 1,
                        flowType = "PREMISES",
                        signedUrl = premiseImageUrl
                    ))}
                }
                // The signature URL is used twice: for the signed-URL update above and, when the
                // request carried a signature path, for a new local image transaction.
                if (!signatureImageUrl.isNullOrEmpty() && !postData.signaturePath.isNullOrEmpty()) {
                    println("Sync signature urls : " + signatureImageUrl)
                    saveImageTransactionIntoLocalDatabase(SaveImageTransactionIntoLocalDatabase.Input(
                        path =postData.signaturePath!!,
                        taskId = input.transaction.foreignId,
                        count = 1,
                        flowType = "SIGNATURE",
                        signedUrl = signatureImageUrl
                    ))

                }
                // This runs after the local saves, so any entries they created already exist when
                // image sync for the task starts.
                syncImageTransactionUseCase(input.transaction.foreignId)

                // Both branches report true. A null isOnline counts as online, and the offline
                // branch repeats the removals already done above.
                return if (input?.isOnline != false) {
                    UseCaseResult.success(true)
                } else {
                    transactionRepository.removeTransactionByTxId(input.transaction.transactionId)
                    removeTaskRequestUploadByTaskIdDataUseCase(input.transaction.foreignId)
                    UseCaseResult.success(true)

                }
            } else {
                println("Sync FAILED: " + result)
                // Only an explicit false for shouldRetry is treated as a permanent rejection.
                // Offline syncs drop their queue entries; online ones keep them.
                return if (consignmentResult?.shouldRetry == false) {
                    println("Delete entry: " + result)
                    if (input?.isOnline == false) {
                        transactionRepository.removeTransactionByTxId(input.transaction.transactionId)
                        removeTaskRequestUploadByTaskIdDataUseCase(input.transaction.foreignId)
                    }
                    UseCaseResult.success(false)
                } else {
                    // A retryable failure puts an offline transaction back to "pending" instead of
                    // leaving it at "syncing".
                    if (input?.isOnline == false) {
                        transactionRepository.updateTransactionStatus(
                            input.transaction.foreignId,
                            "pickup",
                            "pending"
                        )
                    }
                    println("Retry Sync: " + result)
                    UseCaseResult.success(false)
                }
            }
        } else {
          // A non-retryable rejection still settles the local task status
          val consignmentResult = result?.data?.getOrNull(0)
          // Unlike the ok branch, this takes element 0 directly, so a null first result falls
          // through to the generic failure below.
          if(consignmentResult != null && consignmentResult?.shouldRetry == false ) {
              // These are case-sensitive matches on the request's own status. Any value other than
              // "failed" or "success" leaves the task state unchanged.
              if(postData.status.equals("failed")){
                  taskRepository.updateTaskToAttempted(taskid = input.transaction.foreignId)
              }else if(postData.status.equals("success")){
                  taskRepository.updateTaskToSuccess(taskid = input.transaction.foreignId)

              }
              println("Sync FAILED: " + result)
              if (input?.isOnline == false) {
                  transactionRepository.removeTransactionByTxId(input.transaction.transactionId)
                  removeTaskRequestUploadByTaskIdDataUseCase(input.transaction.foreignId)
              }
              return UseCaseResult.success(false)
          }
            println("Sync FAILED: " + result)
            // A missing or retryable result offline resets the task to created and removes the
            // transaction. The stored upload data is kept, and false is returned either way.
            if (input?.isOnline == false) {
                taskRepository.updateTaskToCreated(
                    taskid = input.transaction.foreignId
                )
                transactionRepository.removeTransactionByTxId(input.transaction.transactionId)
            }
            return UseCaseResult.success(false)
        }
    }
}
