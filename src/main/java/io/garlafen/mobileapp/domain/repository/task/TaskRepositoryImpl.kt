/*
 * Keeps the on-device task store and the server in step for a delivery and pickup worker app,
 * reading and writing task rows through database.taskDao and sending requests through
 * networkClient. Most methods forward one call to one side. addTask rebuilds the local task tables
 * from the server's paged incomplete and complete task lists, and addSingleTask replaces one task
 * row with the server's copy. Both tag each task's data_type from its base type and prefix its
 * consignment ids with the task id. startUnloading calls the server first and then sets the local
 * unloading flag, which isTaskUnloaded reads back.
 */
package io.garlafen.mobileapp.domain.repository.task

import com.garlafen.ondemand.core.framework.network.BaseResponse

import io.garlafen.appflow.domain.model.fetchAddress.FetchAddressResponse
import io.garlafen.appflow.domain.model.fetchAddress.SearchAdhocPickupCustomerResponse
import io.garlafen.appflow.models.QcCheckListRequest
import io.garlafen.appflow.models.QcCheckListResponse
import io.garlafen.mobileapp.db.Database
import io.garlafen.mobileapp.domain.const_.BaseTaskTypeTag
import io.garlafen.mobileapp.domain.const_.TaskStatus
import io.garlafen.mobileapp.domain.model.FetchAndValidateResponseModel
import io.garlafen.mobileapp.domain.model.JobTaskRequestBody
import io.garlafen.mobileapp.domain.model.TaskCheckInRequestModel
import io.garlafen.mobileapp.domain.model.TaskRequestBody
import io.garlafen.mobileapp.domain.model.TaskRequestModel
import io.garlafen.mobileapp.domain.model.UpdateStatusResponseData
import io.garlafen.mobileapp.domain.model.adhoc.CommodityResponse
import io.garlafen.mobileapp.domain.model.adhoc.GetVirtualNumberResponse
import io.garlafen.mobileapp.domain.model.adhoc.UploadAdhocTaskResponse
import io.garlafen.mobileapp.domain.model.invoiceValidation.InvoiceValidateRequestModel
import io.garlafen.mobileapp.domain.model.invoiceValidation.InvoiceValidateResponseModel
import io.garlafen.mobileapp.domain.model.qualitycheck.QualityCheckResponse
import io.garlafen.mobileapp.domain.model.qualitycheck.UpdateQcConsignmentsRequest
import io.garlafen.mobileapp.domain.model.reattempt.ReAttemptRequest
import io.garlafen.mobileapp.domain.model.reattempt.ReAttemptResponse
import io.garlafen.mobileapp.domain.util.baseTaskType
import io.garlafen.mobileapp.interactor.NetworkClient
import io.garlafen.mobileapp.interactor.model.ChildCnRequest
import io.garlafen.mobileapp.interactor.model.ChildCnResponse
import io.garlafen.mobileapp.interactor.model.ConsignmentModel
import io.garlafen.mobileapp.interactor.model.ResequenceTaskRequest
import io.garlafen.mobileapp.interactor.model.SortType
import io.garlafen.mobileapp.interactor.model.TaskModel
import io.garlafen.mobileapp.interactor.model.createTrip.BatchSyncTask
import io.garlafen.mobileapp.interactor.model.createTrip.CreateTripRequest
import io.garlafen.mobileapp.interactor.model.createTrip.CreateTripResponseItem
import io.garlafen.mobileapp.interactor.model.createTrip.OptimiseTripResponse
import io.garlafen.mobileapp.interactor.model.createTrip.SyncStatus
import io.garlafen.mobileapp.interactor.model.task.StartUnloadingRequestBody
import io.garlafen.mobileapp.interactor.model.task.StartUnloadingResponse
import io.garlafen.mobileapp.interactor.repository.TransactionRepository
import io.garlafen.mobileapp.interactor.repository.task.TaskRepository

import java.util.ArrayList

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/**
 * Each nullable parameter unwrapped with !! is a precondition: a null value throws
 * NullPointerException at that point, and no DAO or network call runs for that argument.
 */
class TaskRepositoryImpl(
    private val database: Database,
    private val transactionRepository: TransactionRepository,
    private val networkClient: NetworkClient
) : TaskRepository {

    /**
     * A null sortType falls back to SortType.Default.value, so the DAO always gets a sort key;
     * page and offset pass through unchanged.
     */
    override suspend fun fetchTask(page: Long, offset: Long, sortType: String?): List<TaskModel> {
        return database.taskDao.getTasks(page, offset, sortType = sortType ?: SortType.Default.value)
    }

    /**
     * The single task is wrapped in a one-element list so it can use the same bulk insertTasks
     * path as server syncs.
     */
    override suspend fun insertAdhocTask(taskData: TaskModel) {
        database.taskDao.insertTasks(arrayListOf(taskData))
    }

    /**
     * Same path as insertAdhocTask; the two differ only in the interface method that reaches them.
     */
    override suspend fun insertTask(taskData: TaskModel) {
        database.taskDao.insertTasks(arrayListOf(taskData))
    }

    /**
     * Both taskId and consignments must be non-null; an empty list is still passed to the DAO.
     */
    override suspend fun insertConsignments(taskId: String?, consignments: List<ConsignmentModel>?) {
        database.taskDao.insertConsignments(taskId!!, consignments!!)
    }

    override suspend fun fetchTaskByType(
        page: Long,
        offset: Long,
        sortType: String?,
        taskType: String?
    ): List<TaskModel> {
        // Same default sort rule as fetchTask, with a taskType filter added; taskType is passed
        // through even when null.
        return database.taskDao.getTasks(page, offset, sortType ?: SortType.Default.value, taskType)
    }

    /**
     * The status is fixed to TaskStatus.SUCCESS.statusVal; dataType must be non-null.
     */
    override suspend fun fetchSuccessTask(page: Long, offset: Long, dataType: String?) =
        database.taskDao.getTasksByStatus(page, offset, TaskStatus.SUCCESS.statusVal, dataType!!)

    /**
     * Same query as fetchSuccessTask, but with TaskStatus.ATTEMPTED.statusVal as the status.
     */
    override suspend fun fetchAttemptedTask(page: Long, offset: Long, dataType: String?) =
        database.taskDao.getTasksByStatus(page, offset, TaskStatus.ATTEMPTED.statusVal, dataType!!)

    @Deprecated("Not in use, remove this")
    override suspend fun fetchTaskByReferenceNumberAndTaskType(referenceNumber: String?,taskType:String?): TaskModel {
        return database.taskDao.getTaskByReferenceNumberAndTaskType(referenceNumber!!,taskType!!)!!
    }

    /**
     * The arrival time and coordinates are stored as strings exactly as given; the println writes
     * them to standard output first.
     */
    override suspend fun updateDeliveryTaskCheckInTimeArrival(
        taskId: String,
        arrivalTime: String,
        lat: String,
        lng: String
    ) {
        println("lat $lat  lng $lng arrivalTime $arrivalTime")
        database.taskDao.updateTaskWithCheckIn(taskId, arrivalTime, lat, lng)
    }

    /**
     * Syncs one page per call and then recurses while either list reports another page. For
     * example, if page 1 has pending nextPresent true and completed false, the call for page 2
     * fetches only pending tasks. Paging stops once both flags are false. workId must be non-null
     * only when at least one flag is true.
     */
    override suspend fun addTask(
        workId: String?,
        isNextPresentPending: Boolean?,
        isNextPresentCompleted: Boolean?,
        pageNumber: Int?,
    ): Unit = coroutineScope {
        // A null pageNumber means page 1. Page 1 is the only page that clears the tables and the
        // only page whose fetch failures propagate.
        val pageNo = pageNumber ?: 1
        // If a list is not requested, it stays empty and its next-page flag stays false, so that
        // list stops paging.
        var pendingTasks: List<TaskModel> = emptyList()
        var pendingNextPresent = false
        if (isNextPresentPending == true) {
            // A failed fetch on a later page becomes null here instead of ending the sync. The list
            // then counts as empty with no next page. A failure on page 1 is rethrown, so the
            // tables below are not cleared.
            val pendingResponse = try {
                networkClient.fetchConsolidateTasks(
                    workId!!,
                    "incomplete",
                    pageNumber ?: 1
                )
            } catch (e: Exception) {
                if (pageNo == 1) throw e
                e.printStackTrace()
                null
            }
            // A null response, null data or null taskData all yield an empty list for this page.
            pendingTasks = pendingResponse?.data?.taskData ?: emptyList()
            // A missing paginationData counts as no next page.
            pendingNextPresent = pendingResponse?.data?.paginationData?.nextPresent ?: false
        }
        var completedTasks: List<TaskModel> = emptyList()
        var completedNextPresent = false
        if (isNextPresentCompleted == true) {
            // Follows the same failure rule as the pending fetch: rethrow on page 1, otherwise log
            // and continue with null.
            val completedResponse = try {
                networkClient.fetchConsolidateTasks(
                    workId!!,
                    "complete",
                    pageNumber ?: 1
                )
            } catch (e: Exception) {
                if (pageNo == 1) throw e
                e.printStackTrace()
                null
            }
            completedTasks = completedResponse?.data?.taskData ?: emptyList()
            completedNextPresent = completedResponse?.data?.paginationData?.nextPresent ?: false
        }
        // This runs only after both page-1 fetches have returned. A page-1 failure therefore
        // leaves the old rows in place. Later pages append to what page 1 wrote.
        if (pageNo == 1) {
            database.taskDao.deleteAllDeliveryTaskFromTable()
            database.taskDao.deleteAllPickupTaskFromTable()
            // Job tasks are removed by their data_type string, which is the same value assigned to
            // job tasks below.
            database.taskDao.deleteTaskFromTable("JOB_TASK")
        }
        // Pending tasks come first, then completed tasks. Both are inserted in one call.
        val combinedTasksResponse: List<TaskModel> = pendingTasks + completedTasks
        println("TaskModel:= pending")
        println(this)
        // Tag each task with its data type and prefix consignment ids with the task id
        combinedTasksResponse.forEach {
            // PICKUP, DELIVERY and JOB map to the data_type strings the local queries filter on.
            // Any other base type keeps the data_type it arrived with.
            when (it.baseTaskType) {
                BaseTaskTypeTag.PICKUP -> {
                    it.data_type = "PICKUP_TASK"
                }

                BaseTaskTypeTag.DELIVERY -> {
                    it.data_type = "DELIVERY_TASK"
                }

                BaseTaskTypeTag.JOB -> {
                    it.data_type = "JOB_TASK"
                }

                else -> {}
            }
            // For example, task_id "T1" with consignment_id "C9" becomes "T1_C9". This keys
            // consignments by task, so equal server ids under different tasks do not collide.
            it.consignments?.forEach { consignment ->
                consignment.consignment_id = it.task_id + "_" + consignment.consignment_id
            }
        }
        // Each page is written before the next page is fetched. Pages already stored stay stored
        // if a later page fails.
        database.taskDao.insertTasks(combinedTasksResponse)
        if (pendingNextPresent || completedNextPresent) {
            // The flags from this page decide which lists the next call fetches. Each extra page
            // adds one level of recursion.
            addTask(workId, pendingNextPresent, completedNextPresent, pageNo + 1)
        }
    }

    /**
     * Fetches page 1 of the worker's incomplete tasks filtered to taskId, then replaces the local
     * row for that id with the server's copy. Both workerId and taskId must be non-null.
     */
    override suspend fun addSingleTask(
        workerId: String?,
        taskId: String?,
    ): TaskModel? {
        var taskToReturn: TaskModel? = null
        coroutineScope {
            val pendingTasksDeferred = async {
                networkClient.fetchSingleTask(
                    workerId!!,
                    "incomplete",
                    1,
                    taskId=taskId!!
                )
            }

            // The deferred is awaited at once, so the fetch finishes before the local delete. A
            // network failure leaves the existing row untouched.
            val pendingTaskResponse = pendingTasksDeferred.await()
            val combinedTasksResponse: List<TaskModel> =
                pendingTaskResponse?.data?.taskData ?: emptyList()

            // The delete runs even when the server returns no task. In that case the local row is
            // removed, nothing replaces it, and null is returned.
            database.taskDao.deleteTaskByTaskId(taskId!!)

            println("TaskModel:= pending")
            println(this)
            // Applies the same data_type tagging and consignment id prefixing as addTask, so
            // single refreshes match rows from a full sync.
            combinedTasksResponse.forEach {
                when (it.baseTaskType) {
                    BaseTaskTypeTag.PICKUP -> {
                        it.data_type = "PICKUP_TASK"
                    }

                    BaseTaskTypeTag.DELIVERY -> {
                        it.data_type = "DELIVERY_TASK"
                    }

                    BaseTaskTypeTag.JOB -> {
                        it.data_type = "JOB_TASK"
                    }

                    else -> {}
                }
                it.consignments?.forEach { consignment ->
                    consignment.consignment_id = it.task_id + "_" + consignment.consignment_id
                }
            }
            // Returns the first task from the response, or null when the response is empty.
            taskToReturn = combinedTasksResponse.getOrNull(0)
            database.taskDao.insertTasks(combinedTasksResponse)
        }
        return taskToReturn
    }
    /**
     * Chooses the endpoint by exact string match. "delivery" goes to postDeliveryTask and "pickup"
     * goes to postPickupTask. Any other value, including a different letter case, returns null
     * without a network call.
     */
    override suspend fun updateToServer(
        taskRequestBody: TaskRequestBody,
        taskType: String
    ): BaseResponse<ArrayList<UpdateStatusResponseData>>? {
        return if (taskType == "delivery") {
            networkClient.postDeliveryTask(taskRequestBody)
        } else if(taskType == "pickup") {
            networkClient.postPickupTask(taskRequestBody)
        } else {
            null
        }
    }

    override suspend fun updateJobToServer(
        jobTaskRequestBody: JobTaskRequestBody,
        taskType: String
    ): BaseResponse<ArrayList<UpdateStatusResponseData>>? {
        return networkClient.postJobTask(jobTaskRequestBody)
    }

    /**
     * Writes back each given model one at a time through updateTask. Any data-type change must
     * already be set on the models, because this method does not change them.
     */
    override suspend fun moveDrsToDeliveryDataType(tasks: List<TaskModel>) {
        tasks.forEach {
            database.taskDao.updateTask(it)
        }
    }

    /**
     * Uses the same per-row update as moveDrsToDeliveryDataType.
     */
    override suspend fun movePrsToDeliveryDataType(tasks: List<TaskModel>) {
        tasks.forEach {
            database.taskDao.updateTask(it)
        }
    }

    override suspend fun updateTaskToSuccess(taskid: String?) {
        database.taskDao.updateTaskStatusById(taskid!!, TaskStatus.SUCCESS.statusVal)
    }

    /**
     * Writes the lowercased literal "created" as the status.
     */
    override suspend fun updateTaskToCreated(taskid: String?) {
        database.taskDao.updateTaskStatusById(taskid!!, "CREATED".lowercase())
    }

    /**
     * The DAO takes taskId first. Only taskId is required; the link id and link type may be null
     * and are written as given.
     */
    override suspend fun updateLinksByTaskId(linkTaskId: String?, linkTaskType: String?, taskId: String?) {
        database.taskDao.updateLinkTaskIdAndLinkTaskTypeByTaskId(taskId!!, linkTaskId, linkTaskType)
    }

    override suspend fun updateTaskToAttempted(taskid: String?) {
        database.taskDao.updateTaskStatusById(taskid!!, TaskStatus.ATTEMPTED.statusVal)
    }

    override suspend fun updateTaskStatus(taskId: String?, statusToUpdate: TaskStatus) {
        database.taskDao.updateTaskStatusById(taskId!!, statusToUpdate.statusVal)
    }

    /**
     * Returns the response's success flag. A null response or a null success value both yield
     * false.
     */
    override suspend fun checkIn(
        referenceNumber: String?,
        taskId: String?,
        arrivalTime: String?
    ): Boolean {
        return networkClient.taskCheckIn(
            TaskCheckInRequestModel(
                referenceNumber = referenceNumber!!,
                arrivalTime = arrivalTime!!,
                taskId = taskId!!
            )
        )?.success ?: false
    }

    /**
     * The first three values are required and go in positionally; the type, reference, transaction
     * and coordinates may be null. The result falls back to false in the same way as checkIn.
     */
    override suspend fun taskCheckInByType(
        referenceNumber: String?,
        taskId: String?,
        arrivalTime: String?,
        taskType: String?,
        taskReferenceNumber: String?,
        transactionId: String?,
        lat: Double?,
        lng: Double?
    ): Boolean {
        return networkClient.taskCheckInByType(
            TaskCheckInRequestModel(
                referenceNumber!!,
                arrivalTime!!,
                taskId!!,
                taskType,
                taskReferenceNumber,
                transactionId,
                lat,
                lng
            )
        )?.success ?: false
    }


    /**
     * Matches the row by reference number, which must be non-null. A null codAmount is passed
     * through to the DAO.
     */
    override suspend fun updateCODAmount(
        referenceNumber: String?,
        codAmount: Double?
    ) {
        database.taskDao.updateTaskCODAmount(
            codAmount = codAmount,
            referenceNumber = referenceNumber!!
        )
    }

    /**
     * Throws NullPointerException when no row has this id.
     */
    override suspend fun getTaskById(taskIdentifier: String): TaskModel {
        return database.taskDao.getTaskById(taskIdentifier)!!
    }

    /**
     * Throws NullPointerException only if the DAO returns null. An empty list passes through.
     */
    override suspend fun getTaskByIds(taskIdentifier: List<String>): List<TaskModel> {
        return database.taskDao.getTaskByIds(taskIdentifier)!!
    }

    override suspend fun getReferenceNumbersByIds(ids: List<String>): List<String> {
        return database.taskDao.getReferenceNumbersByIds(ids)
    }

    override suspend fun getTasks(): List<TaskModel> {
        return database.taskDao.getTasks()
    }

    override suspend fun getAllConfigHashes(): List<String> {
        return database.taskDao.getAllConfigHashes()
    }

    /**
     * Returns the response's data list, which must be present; missing data throws
     * NullPointerException.
     */
    override suspend fun acceptTask(
        workerId: String?,
        requestBody: CreateTripRequest
    ): List<CreateTripResponseItem> {
        return networkClient.acceptTask(workerId!!, requestBody).data!!
    }

    override suspend fun validateScannedConsignments(
        workerId: String?,
        requestBody: ChildCnRequest?,
    ): ChildCnResponse? {
        return networkClient.validateScannedConsignments(workerId!!, requestBody!!)
    }

    override suspend fun findAllLinkTasks(taskId: String?): List<TaskModel> {
        return ArrayList()
    }

    override suspend fun optimizeTasks(): OptimiseTripResponse {
        return networkClient.optimizeTasks()
    }

    /**
     * Builds one CreateTripResponseItem per request task with false as the first value and the
     * taskId in both id slots. A null task list gives an empty list.
     */
    private fun mockResponse(requestBody: CreateTripRequest): List<CreateTripResponseItem> {
        return requestBody.tasks?.map {
            CreateTripResponseItem(
                false,
                it.taskId,
                it.taskId
            )
        } ?: listOf()
    }

    override suspend fun submitResequencedTasks(requestBody: ResequenceTaskRequest?): BaseResponse<String?> {
        return networkClient.submitResequencedTasks(requestBody!!)
    }

    override suspend fun fetchAddressByCustomerSelection(
        customerId: String?,
        flowType: String?
    ): FetchAddressResponse? {
        return networkClient.fetchAddressByCustomerSelection(customerId!!,flowType!!)
    }

    override suspend fun fetchAdhocPieces(
        useCategoryCommodity: Boolean,
        isInternational: Boolean,
        type: String?
    ): CommodityResponse? {
        return networkClient.fetchAdhocPieces(isInternational,useCategoryCommodity)
    }

    override suspend fun submitAdhocTask(taskRequestModel: TaskRequestModel?): UploadAdhocTaskResponse? {
        return networkClient.submitAdhocTask(taskRequestModel!!)
    }

    override suspend fun searchOnlineAdhocCustomerByQuery(query: String?): SearchAdhocPickupCustomerResponse? {
        return networkClient.searchOnlineAdhocCustomerByQuery(query!!)
    }

    override suspend fun fetchVirtualReferenceNumber(
        clientId: String?,
        hubCode: String?,
        serviceType: String?
    ): GetVirtualNumberResponse? {
        return networkClient.fetchVirtualReferenceNumber(clientId!!,hubCode!!,serviceType!!)
    }

    override suspend fun submitForReAttempt(request: ReAttemptRequest?): ReAttemptResponse {
        return networkClient.submitReAttempt(request!!)
    }

    /**
     * Queues one BatchSyncTask row in the local sync table. Its status is later read and changed
     * by the sync-status methods below.
     */
    override suspend fun insertTaskForBatchwiseSyncing(task: BatchSyncTask) {

        database.taskDao.insertTasksForSyncing(task)
    }


    /**
     * syncStatus must be non-null. shouldRetry narrows the rows returned to those with the
     * matching retry flag.
     */
    override suspend fun getAllSyncTasksBySyncStatus(syncStatus: SyncStatus?, shouldRetry: Boolean): List<BatchSyncTask> {
        return database.taskDao.getAllTasksBySyncStatus(syncStatus!!, shouldRetry)
    }

    override suspend fun getAllSyncTasks(): List<BatchSyncTask> {
        return database.taskDao.getAllSyncTasks()
    }

    override suspend fun getTasksToSync(): List<BatchSyncTask> {
        return database.taskDao.getTasksToSync()
    }


    /**
     * Matches the sync row by taskId. The status and reason may be null and are written as given.
     */
    override suspend fun updateTaskSyncStatus(
        taskId: String,
        isRetry: Boolean,
        syncStatus: String?,
        reason: String?
    ) {
        database.taskDao.updateTaskSyncStatus(taskId, isRetry, syncStatus, reason)

    }


    /**
     * Returns the DAO's count for the given sync status and retry flag.
     */
    override suspend fun getTotalCnCountBySyncStatus(
        syncStatus: SyncStatus,
        shouldRetry: Boolean
    ): Int {

        return database.taskDao.getCnCountInTasksBySyncStatus(syncStatus, shouldRetry)
    }

    override suspend fun getSyncTasksCountBySyncStatus(
        syncStatus: SyncStatus,
        shouldRetry: Boolean
    ): Int {

        return database.taskDao.getSyncTasksCountBySyncStatus(syncStatus, shouldRetry)
    }

    override suspend fun deleteAllSyncTaskEntries() {

        database.taskDao.deleteAllSyncTaskEntries()
    }

    override suspend fun deleteTaskByTaskId(taskId: String?) {
        database.taskDao.deleteTaskByTaskId(taskId!!)
    }

    /**
     * Deletes only the sync rows that match both the status and the retry flag.
     */
    override suspend fun deleteAllSyncTaskEntriesBySyncStatus(
        syncStatus: SyncStatus,
        shouldRetry: Boolean
    ) {

        database.taskDao.deleteAllSyncTaskEntriesBySyncStatus(syncStatus, shouldRetry)
    }

    override suspend fun updateFailedTasksToPending() {

        database.taskDao.updateFailedTasksToPending()
    }

    /**
     * Sends the unloading start to the server before touching local state. The local flag is set
     * whenever the call returns without throwing, whatever the response holds, including null.
     */
    override suspend fun startUnloading(
        referenceNumber: String?,
        taskId: String?,
        arrivalTime: String?
    ): StartUnloadingResponse? {
        val requestBody = StartUnloadingRequestBody(
            referenceNumber = referenceNumber, taskID = taskId, unloadingStartTime = arrivalTime
        )
        val response = networkClient.startUnloading(requestBody)
        // taskId is unwrapped only here, so a null taskId throws after the request has already
        // been sent.
        database.taskDao.setUnloading(true, taskId!!)
        return response
    }

    /**
     * Reads the flag that startUnloading sets. taskID is passed through even when null.
     */
    override suspend fun isTaskUnloaded(taskID: String?): Boolean = database.taskDao.isTaskUnloaded(taskID)

    override suspend fun fetchAndValidate(
        referenceNumber: String?,
        action: String?
    ): FetchAndValidateResponseModel {

       // Both the reference number and the action must be non-null.
       return networkClient.fetchAndValidate(referenceNumber!!, action!!)
    }

    override suspend fun updateQcConsignments(request: UpdateQcConsignmentsRequest?): QualityCheckResponse? {
        return networkClient.updateQcConsignments(request!!)
    }

    override suspend fun fetchAllAttemptedTask(): List<TaskModel> =
        database.taskDao.getAllAttemptedTask()

    /**
     * Both the data type and the status must be non-null, and both are passed as filters.
     */
    override suspend fun fetchTaskByDataTypeAndStatus(
        dataType: String?,
        status: String?
    ): List<TaskModel> = database.taskDao.getTaskByTaskTypeAndStatus(dataType!!, status!!)

    /**
     * Marks the task with TaskStatus.FAILED.statusVal through the same status update used for the
     * success and attempted transitions.
     */
    override suspend fun updateJobTaskToFail(taskid: String?) {
        database.taskDao.updateTaskStatusById(taskid!!, TaskStatus.FAILED.statusVal)
    }

    override suspend fun submitQcCheckList(qcCheckListRequest: QcCheckListRequest): QcCheckListResponse {
        return networkClient.submitQcDetails(qcCheckListRequest)
    }

    /**
     * Counts tasks of one type whose status is any of the given values. Both arguments must be
     * non-null.
     */
    override suspend fun getTotalTaskByTaskTypeAndStatus(taskType: String?, status: List<String>?): Int {
        return database.taskDao.getTotalTaskByTaskTypeAndStatus(taskType!!, status!!)
    }

    /**
     * requestBody must be non-null; the server's response is returned unchanged.
     */
    override suspend fun checkInvoiceValidation(requestBody: InvoiceValidateRequestModel?): InvoiceValidateResponseModel {
        return networkClient.invoiceValidationCall(requestBody!!)
    }
}
