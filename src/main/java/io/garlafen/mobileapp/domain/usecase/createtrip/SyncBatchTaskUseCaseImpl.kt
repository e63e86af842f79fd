/*
 * Loads a CN-count threshold and the pending task and CN totals, then walks the tasks to sync and
 * packs consecutive tasks into batches whose summed CN count stays within the threshold,
 * submitting each batch in turn. Progress goes back through the input's onProgress callback and
 * submit errors through onError. The counters are instance state shared by invoke and
 * processBatch, so invoke has to set the totals before batching starts. Each per-task response
 * from a batch is written back through the repository as a sync status, retry flag and reason.
 */
package io.garlafen.mobileapp.domain.usecase.createtrip

import io.garlafen.mobileapp.framework.uuid.Uuid
import io.garlafen.mobileapp.interactor.model.createTrip.BatchSyncTask
import io.garlafen.mobileapp.interactor.model.createTrip.SyncStatus
import io.garlafen.mobileapp.interactor.repository.task.TaskRepository
import io.garlafen.mobileapp.interactor.usecase.createtrip.GetSyncTasksCountBySyncStatusUseCase
import io.garlafen.mobileapp.interactor.usecase.createtrip.GetTaskToSyncUseCase
import io.garlafen.mobileapp.interactor.usecase.createtrip.GetThresholdForBatchWiseSyncingUseCase
import io.garlafen.mobileapp.interactor.usecase.createtrip.GetTotalCnCountBySyncStatusUseCase
import io.garlafen.mobileapp.interactor.usecase.createtrip.SyncBatchTaskUseCase
import io.garlafen.mobileapp.interactor.usecase.task.InvalidateSelectedTaskUseCase
import io.garlafen.mobileapp.interactor.usecase.task.createTrip.SubmitTaskUseCase
import io.garlafen.mobileapp.interactor.usecase.worker.FetchWorkerIdUseCase

class SyncBatchTaskUseCaseImpl(
    private val getThresholdForBatchWiseSyncingUseCase: GetThresholdForBatchWiseSyncingUseCase,
    private val getSyncTasksCountBySyncStatus: GetSyncTasksCountBySyncStatusUseCase,
    private val getTotalCnCountBySyncStatus: GetTotalCnCountBySyncStatusUseCase,
    private val invalidateSelectedTaskUseCase: InvalidateSelectedTaskUseCase,
    private val getTaskToSyncUseCase: GetTaskToSyncUseCase,
    private val submitTaskUseCase: SubmitTaskUseCase,
    private val workerIdUseCase: FetchWorkerIdUseCase,
    private val taskRepository: TaskRepository,
) : SyncBatchTaskUseCase {

    /**
     * Kept so the helpers can reach the caller's onProgress and onError callbacks.
     */
    private  var input: SyncBatchTaskUseCase.Input?=null
    /**
     * Running count of tasks handed to submit; processBatch compares it with totalTaskCount to
     * flag the last batch.
     */
    private var taskProcessedSoFar = 0
    private var totalTaskCount = 0
    private val TAG = "SyncBatchTaskUseCaseImpl"
    private var threshold = 2
    private var totalCnCount = 2

    override suspend fun invoke(input: SyncBatchTaskUseCase.Input) {
        this.input=input

        // A missing threshold becomes 0, which makes each task its own batch, because every task
        // after the first pushes the sum over 0.
        threshold = (getThresholdForBatchWiseSyncingUseCase() ?: 0).toInt()

            println("SyncBatchTaskUseCase: threshold: $threshold")

            totalCnCount = getTotalCnCountBySyncStatus(
                GetTotalCnCountBySyncStatusUseCase.Input(
                    SyncStatus.PENDING,
                    true
                )
            )?.toInt() ?: 0

            println("SyncBatchTaskUseCase: totalCnCount: $totalCnCount")

            // This count, not the list size, is what the last-batch check is measured against.
            totalTaskCount = getSyncTasksCountBySyncStatus(
                GetSyncTasksCountBySyncStatusUseCase.Input(
                    SyncStatus.PENDING,
                    true
                )
            ) ?: 0

            println("SyncBatchTaskUseCase: syncTasksCount: $totalTaskCount")

            showNotification(
                "Syncing: $taskProcessedSoFar/$totalTaskCount",
                true
            )

            updateProgress(taskProcessedSoFar, totalTaskCount)

            createAndSyncBatches(getTaskToSyncUseCase.invoke(), threshold)


    }

    // Groups tasks into batches whose summed CN count stays within the threshold
    private suspend fun createAndSyncBatches(
        tasks: List<BatchSyncTask>,
        threshold: Int
    ): Boolean {

        if (tasks.isEmpty()) return false
        invalidateSelectedTask()

        var batch = mutableListOf<BatchSyncTask>()
        var currentSum = 0

        for (task in tasks) {

            // A task with no CN count weighs 1.
            val weight = task.cnCount ?: 1

            // Example with threshold 5 and weights 3, 2, 4: 3+2=5 is not over 5, so the batch is
            // [3,2]; 5+4 exceeds it, so that batch is sent and [4] starts. A single task heavier
            // than the threshold still goes alone.
            if (batch.isNotEmpty() && currentSum + weight > threshold) {
                processBatch(batch)
                batch = mutableListOf()
                currentSum = 0
            }

            batch.add(task)
            currentSum += task.cnCount ?: 1
        }

        // Sends the trailing batch that the loop never flushed.
        if (batch.isNotEmpty()) {
            processBatch(batch)
        }

        showNotification(
            "Syncing complete, Task Synced: $taskProcessedSoFar/$totalTaskCount",
            false
        )



        return true
    }

    private fun invalidateSelectedTask() {
        invalidateSelectedTaskUseCase()
    }

    private suspend fun processBatch(tasksToSync: List<BatchSyncTask>) {
        val batchId = Uuid().generateUuid()

        showNotification(
            "Syncing: $taskProcessedSoFar/$totalTaskCount",
            true
        )

        updateProgress(taskProcessedSoFar, totalTaskCount)

        // The counter advances before submit so isLastBatch includes this batch: with a total of
        // 5, 3 already sent and 2 here, 5==5 marks it last.
        taskProcessedSoFar+=tasksToSync.size

        val requestId=Uuid().generateUuid()
        val workerId=workerIdUseCase()

        val isLastBatch=taskProcessedSoFar==totalTaskCount

        val input=SubmitTaskUseCase.Input(tasksToSync,batchId,totalTaskCount,totalCnCount,requestId,workerId,isLastBatch)

        val result = submitTaskUseCase(input)
        // On failure the error data goes to onError, and any returned responses are stored as
        // FAILED with retry off.
        if (!result.isSuccess) {
            result.errorData?.let { this.input?.onError?.invoke(it) }
            println("${TAG} ${result.errorData}")

            val responseList=result.getOrNull()?.responseList
            if(responseList.isNullOrEmpty())return

            responseList.forEach {
                val syncStatus="FAILED"
                val shouldRetry=false

                taskRepository.updateTaskSyncStatus(
                    it?.taskId?:"",
                    shouldRetry,
                    syncStatus,
                    it?.reason?:""
                )
            }
            return
        }

        val responseList=result.getOrNull()?.responseList?:return

        responseList.forEach {

            // A null entry or taskId is stored under an empty task id.
            val syncStatus= if(it?.success==true) "SUCCESS" else "FAILED"
            val shouldRetry=if (it?.shouldRetry==true) true else false
            taskRepository.updateTaskSyncStatus(it?.taskId?:"",
                shouldRetry,
                syncStatus,
                it?.reason?:"")
        }
    }

    private fun updateProgress(taskProcessedSoFar: Int, totalTaskCount: Int) {
        input?.onProgress?.invoke(taskProcessedSoFar,totalTaskCount)
    }

    private fun showNotification(msg: String, multiline: Boolean) {
        println("SyncBatchTaskUseCase: showNotification: $msg $multiline")
    }
}
