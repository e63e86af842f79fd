/*
 * Uploads one locally stored job task update to the server and then reconciles local state
 * according to the server's reply. invoke loads the stored task request and the task's
 * consignments by foreign id, builds the request body, marks the transaction as syncing and sends
 * it. getResult then picks one of three branches from the first item of the response. On success,
 * the returned media URLs are written to local media records, S3 and image transactions are
 * created, and image sync is started. A non-retryable failure deletes the stored upload, and any
 * other failure adjusts the task status; every branch removes the transaction record by its
 * transaction id.
 */
package io.garlafen.mobileapp.domain.usecase.transaction.job

import com.garlafen.ondemand.core.framework.logger.Logger
import com.garlafen.ondemand.core.framework.network.BaseResponse
import com.garlafen.ondemand.core.framework.network.UseCaseResult
import com.garlafen.ondemand.core.framework.network.extractError
import io.garlafen.appflow.interactor.steps.image.SaveImageTransactionIntoLocalDatabase
import io.garlafen.mobileapp.db.RiderAppTransacton
import io.garlafen.mobileapp.domain.const_.TaskStatus
import io.garlafen.mobileapp.domain.model.JobTaskRequestBody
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
import io.garlafen.mobileapp.interactor.usecase.transactions.jobs.SyncJobTransactionUseCase

class SyncJobTransactionUseCaseImpl(
    private val fetchTaskRequestUploadByTaskIdDataUseCase: FetchTaskRequestUploadByTaskIdDataUseCase,
    private val removeTaskRequestUploadByTaskIdDataUseCase: RemoveTaskRequestUploadByTaskIdDataUseCase,
    private val fetchConsignmentsByTaskIdUseCase: FetchConsignmentsByTaskIdUseCase,
    private val transactionRepository: TransactionRepository,
    private val taskRepository: TaskRepository,
    private val multiMediaRepository: MultiMediaRepository,
    private val syncImageTransactionUseCase: SyncImageTransactionUseCase,
    private val saveImageTransactionIntoLocalDatabase: SaveImageTransactionIntoLocalDatabase,
    private val createS3TransactionsMultiplePodUseCase: CreateS3TransactionsMultiplePodUseCase
) : SyncJobTransactionUseCase {


    /**
     * Returns without doing anything when the transaction has no foreignId or no upload is stored
     * for it. The UseCaseResult values built below are not returned, because invoke returns Unit.
     */
    override suspend operator fun invoke(input: SyncJobTransactionUseCase.Input) {
        val foreignId = input.jobTransaction.foreignId ?: return
        val scanTaskRequestModel = fetchTaskRequestUploadByTaskIdDataUseCase(foreignId) ?: return
        // A null consignment list becomes an empty one, so the request model is always given a
        // list.
        val consignments = fetchConsignmentsByTaskIdUseCase(FetchConsignmentsByTaskIdUseCase.Input(input.jobTransaction.foreignId)).consignments.orEmpty()
        val postData = scanTaskRequestModel.toTaskRequestModel(input.jobTransaction.transactionId,consignments.toMutableList())
        // The set holds only the task reference number; through the string template a null number
        // becomes the text "null".
        val referenceNumberList = mutableSetOf("${postData.taskReferenceNumber}")
        // Only the first image proof entry and the first video proof entry receive the set, and
        // both share this same set instance; any later entries keep their own lists.
        postData.attemptProofMapping?.pocImageUrls?.getOrNull(0)?.referenceNumberList = referenceNumberList
        postData.attemptProofMapping?.pocVideoUrls?.getOrNull(0)?.referenceNumberList = referenceNumberList
        try{
            // The status is set before the upload. The catch block only logs, so after an
            // exception the status stays as set here.
            transactionRepository.updateTransactionStatus(input.jobTransaction.foreignId, "job", "syncing")
            val jobList = JobTaskRequestBody(arrayListOf(postData))

            // The request is always sent with the "job" type, wrapped in a single-element list.
            val result = taskRepository.updateJobToServer(jobList,"job")
            val synced = result?.let {
                val handled = getResult(it,input.jobTransaction,postData)
                System.out.println("Sync Start: $it")
                handled
            }
            UseCaseResult.success(synced as Boolean)
        }catch (exception : Exception) {
            Logger.e("UseCaseResultError", "error -> $exception")
            exception.printStackTrace()
            exception.extractError()
        }
    }

    /**
     * Returns false only for a null response and true for every other response, whichever branch
     * runs. Success needs status "ok" in any letter case and the first data item's success flag
     * set to true. The non-retry branch needs shouldRetry to be explicitly false. For example,
     * status "OK" with success false and shouldRetry null falls through to the retry branch.
     */
    suspend fun getResult(
        response: BaseResponse<ArrayList<UpdateStatusResponseData>>?,
        jobTransaction: RiderAppTransacton,
        postData: TaskRequestModel
    ) : Boolean
    {
        response ?: return false
        System.out.println("Sync Start: $response")
            //handle success
            if(response.status.equals("ok", ignoreCase = true) && response.data?.getOrNull(0)?.success == true) {
                // Each handler called after this removal removes the same transaction id again.
                transactionRepository.removeTransactionByTxId(jobTransaction.transactionId)
                handleSuccessfulSync(response.data, jobTransaction,postData)
            } else if(response.data?.getOrNull(0)?.shouldRetry == false) {
               transactionRepository.removeTransactionByTxId(jobTransaction.transactionId)
                handleFailedSyncWithoutRetry(postData, jobTransaction)
            } else {
               //handle failure
                transactionRepository.removeTransactionByTxId(jobTransaction.transactionId)
                handleFailedSyncWithRetry(postData, response , jobTransaction)
            }
       return true;
    }

    private suspend fun handleSuccessfulSync(
        data: ArrayList<UpdateStatusResponseData>?,
        jobTransaction: RiderAppTransacton,
        postData: TaskRequestModel
    ) {
        // Every item with success true is processed, not just the first item that getResult
        // checked.
        data?.forEach { item ->
            System.out.println("Sync item: $item")
            if(item != null && item.success == true)
                processImageUrls(item, postData,jobTransaction)
        }
        transactionRepository.removeTransactionByTxId(jobTransaction.transactionId)
    }

    private suspend fun processImageUrls(item: UpdateStatusResponseData, postData: TaskRequestModel, jobTransaction: RiderAppTransacton
    ) {
        // A non-empty pocImage updates the signed URL of the task's "POD" media.
        item.pocImage?.takeIf { it.isNotEmpty() }?.also { pocUrl ->
            System.out.println("Sync poc urls : ${item.pocImage}")
            multiMediaRepository.updateMediaSignedUrlByTaskIdAndMediaFlowType(jobTransaction.foreignId,"POD",item.pocImage)
        }
        val imageAttemptProofMapping = item.imageAttemptProofMapping
        val videoAttemptProofMapping = item.videoAttemptProofMapping
        // S3 transactions are created only when the server returned mappings and the request
        // carried proof URLs of the same kind, image or video. For example, server image mappings
        // combined with an empty pocImageUrls list and no video mappings skip the call.
        val shouldCallCreateTransactions = (imageAttemptProofMapping?.isNotEmpty() == true && postData?.attemptProofMapping?.pocImageUrls?.isNotEmpty() == true)
                || (videoAttemptProofMapping?.isNotEmpty() == true && postData?.attemptProofMapping?.pocVideoUrls?.isNotEmpty() == true)
        if (shouldCallCreateTransactions) {
            createS3TransactionsMultiplePodUseCase(
                CreateS3TransactionsMultiplePodUseCase.Input(
                    imageAttemptProofMapping,
                    videoAttemptProofMapping,
                    jobTransaction.foreignId,
                    "POD"
                )
            )
        }

        item.kycImage?.takeIf { it.isNotEmpty() }?.also { kycUrl ->
            System.out.println("Sync kyc urls : ${item.kycImage}")
            multiMediaRepository.updateMediaSignedUrlByTaskIdAndMediaFlowType(jobTransaction.foreignId, "KYC", item.kycImage!!)
        }

        // The signature URL is used twice: here to update the "SIGNATURE" media record, and again
        // below to save an image transaction.
        item.signatureImage?.takeIf { it.isNotEmpty() }?.also { signatureUrl ->
            System.out.println("Sync signature urls : ${item.signatureImage}")
            multiMediaRepository.updateMediaSignedUrlByTaskIdAndMediaFlowType(jobTransaction.foreignId,"SIGNATURE",item.signatureImage)
        }

        // A premises image transaction is saved only when both the server URL and the local
        // premiseImagePath are non-empty, and it is passed a count of 1.
        item.premiseImage?.takeIf { it.isNotEmpty() }?.also { signatureUrl ->
            postData?.premiseImagePath?.takeIf { it.isNotEmpty() }?.also { premisesImagePath ->
                saveImageTransactionIntoLocalDatabase(
                    SaveImageTransactionIntoLocalDatabase.Input(premisesImagePath,jobTransaction.foreignId,1,"PREMISES",signatureUrl)
                )
            }
        }

        // The signature URL is paired with the local signaturePath. The lambda parameter named
        // premisesImagePath actually holds that signature path.
        item.signatureImage?.takeIf { it.isNotEmpty() }?.also { signatureUrl ->
            postData?.signaturePath?.takeIf { it.isNotEmpty() }?.also { premisesImagePath ->
                System.out.println("Sync signature urls : ${item.signatureImage}")
                saveImageTransactionIntoLocalDatabase(
                    SaveImageTransactionIntoLocalDatabase.Input(premisesImagePath,jobTransaction.foreignId,1,"SIGNATURE",signatureUrl)
                )

            }
        }

        // Runs last for each successful item, after the premises and signature image transactions
        // above are saved.
        syncImageTransactionUseCase(jobTransaction.foreignId)
    }

    /**
     * Besides the transaction record, this deletes the stored task upload that invoke fetched by
     * foreignId.
     */
    private suspend fun handleFailedSyncWithoutRetry(
        postData: TaskRequestModel,
        jobTransaction: RiderAppTransacton
    ) {
        System.out.println("Delete entry: $postData")
        transactionRepository.removeTransactionByTxId(jobTransaction.transactionId)
        removeTaskRequestUploadByTaskIdDataUseCase(jobTransaction.foreignId)
    }

    private suspend fun handleFailedSyncWithRetry(
        postData: TaskRequestModel,
        response: BaseResponse<ArrayList<UpdateStatusResponseData>>?,
        jobTransaction: RiderAppTransacton
    ) {
        System.out.println("Sync FAILED: $response")
        // The match on the request status is exact and case-sensitive: "attempted" sets FAILED and
        // "delivered" sets SUCCESS. Any other status leaves the task status unchanged.
        when (postData.status) {
            "attempted" -> {
                taskRepository.updateTaskStatus(
                    jobTransaction.foreignId,
                    TaskStatus.FAILED
                )
            }
            "delivered" -> {
                taskRepository.updateTaskStatus(
                    jobTransaction.foreignId,
                    TaskStatus.SUCCESS
                )
            }
        }
        // Runs after the status mapping, whatever the request status was.
        taskRepository.updateTaskToCreated(jobTransaction.foreignId)

        transactionRepository.removeTransactionByTxId(jobTransaction.transactionId)
    }


}
