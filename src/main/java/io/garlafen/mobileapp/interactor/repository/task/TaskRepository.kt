/*
 * Declares the suspending operations behind task handling: storing and reading TaskModel records
 * by id, reference number, type, status or page, and changing their status. It also covers a
 * separate queue of BatchSyncTask entries tracked by SyncStatus and a retry flag. Other members
 * exchange request and response models for check-in, unloading, adhoc pickups, trips, quality
 * checks, invoices and re-attempts. Nullability differs from member to member and is part of each
 * contract.
 */
package io.garlafen.mobileapp.interactor.repository.task

import com.garlafen.ondemand.core.framework.network.BaseResponse
import io.garlafen.appflow.domain.model.fetchAddress.FetchAddressResponse
import io.garlafen.appflow.domain.model.fetchAddress.SearchAdhocPickupCustomerResponse
import io.garlafen.appflow.models.QcCheckListRequest
import io.garlafen.appflow.models.QcCheckListResponse
import io.garlafen.mobileapp.domain.const_.TaskStatus
import io.garlafen.mobileapp.domain.model.FetchAndValidateResponseModel
import io.garlafen.mobileapp.domain.model.JobTaskRequestBody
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
import io.garlafen.mobileapp.interactor.model.ChildCnRequest
import io.garlafen.mobileapp.interactor.model.ChildCnResponse
import io.garlafen.mobileapp.interactor.model.ConsignmentModel
import io.garlafen.mobileapp.interactor.model.ResequenceTaskRequest
import io.garlafen.mobileapp.interactor.model.TaskModel
import io.garlafen.mobileapp.interactor.model.createTrip.BatchSyncTask
import io.garlafen.mobileapp.interactor.model.createTrip.CreateTripRequest
import io.garlafen.mobileapp.interactor.model.createTrip.CreateTripResponseItem
import io.garlafen.mobileapp.interactor.model.createTrip.OptimiseTripResponse
import io.garlafen.mobileapp.interactor.model.createTrip.SyncStatus
import io.garlafen.mobileapp.interactor.model.task.StartUnloadingResponse

interface TaskRepository {

    //get
    suspend fun getTasks(): List<TaskModel>

    /**
     * Both filters are nullable, and status is a list, so one call can count several statuses at
     * once.
     */
    suspend fun getTotalTaskByTaskTypeAndStatus(taskType: String?, status: List<String>?):Int

    /**
     * Returns BatchSyncTask entries, the same type insertTaskForBatchwiseSyncing takes, rather
     * than TaskModel.
     */
    suspend fun getTasksToSync(): List<BatchSyncTask>

    /**
     * Elements of the result are nullable, so a given id may map to a null reference number.
     */
    suspend fun getReferenceNumbersByIds(ids: List<String>): List<String?>

    //add
    suspend fun addTask(workId: String?,
                        isPendingNextPresent:Boolean? = false,
                        isCompletedNextPresent:Boolean? = false,
                        pageNumber: Int? = 1)

    /**
     * Returns the TaskModel for one task id, or null; addTask above returns nothing and defaults
     * its paging flags to false and its page to 1.
     */
    suspend fun addSingleTask(workerId: String?, taskId: String?): TaskModel?

    suspend fun fetchAddressByCustomerSelection(customerId: String?, flowType: String?): FetchAddressResponse?

    //insert
    suspend fun insertTask(taskData: TaskModel)

    /**
     * The queue's reads, counts and deletes filter on the pair of a SyncStatus and a shouldRetry
     * flag.
     */
    suspend fun insertTaskForBatchwiseSyncing(task: BatchSyncTask)

    //update
    suspend fun updateTaskStatus(taskId: String?, statusToUpdate: TaskStatus)

    suspend fun updateFailedTasksToPending()

    /**
     * syncStatus is a nullable String here, while the count, fetch and delete filters take the
     * SyncStatus type; isRetry pairs with their shouldRetry flag.
     */
    suspend fun updateTaskSyncStatus(taskId: String, isRetry: Boolean, syncStatus: String?, reason: String?)

    /**
     * Returns a non-null Int; getTotalCnCountBySyncStatus takes the same pair of filters but
     * returns a nullable Int.
     */
    suspend fun getSyncTasksCountBySyncStatus(syncStatus: SyncStatus, shouldRetry: Boolean):Int

    /**
     * The request, the BaseResponse and its String payload are all nullable, so three levels of
     * null need checks.
     */
    suspend fun submitResequencedTasks(requestBody: ResequenceTaskRequest?): BaseResponse<String?>?

    suspend fun deleteAllSyncTaskEntries()

    suspend fun deleteAllSyncTaskEntriesBySyncStatus(syncStatus: SyncStatus, shouldRetry: Boolean)

    suspend fun insertAdhocTask(taskData: TaskModel)

    suspend fun submitAdhocTask(taskRequestModel: TaskRequestModel?): UploadAdhocTaskResponse?

    suspend fun fetchAdhocPieces(useCategoryCommodity: Boolean = false, isInternational: Boolean = false, type: String? = null): CommodityResponse?

    suspend fun searchOnlineAdhocCustomerByQuery(query: String?): SearchAdhocPickupCustomerResponse?

    suspend fun fetchVirtualReferenceNumber(clientId: String?, hubCode: String?, serviceType: String?): GetVirtualNumberResponse?

    suspend fun getAllConfigHashes():List<String?>

    /**
     * The result list is non-null, and getTaskById below also returns a non-null TaskModel, so
     * neither can report a missing task as null.
     */
    suspend fun getTaskByIds(taskIdentifier: List<String>): List<TaskModel>

    suspend fun deleteTaskByTaskId(taskId: String?)

    suspend fun getTaskById(taskIdentifier: String): TaskModel

    suspend fun getAllSyncTasks(): List<BatchSyncTask?>

    /**
     * Here the SyncStatus itself is nullable, unlike in the count and delete methods; shouldRetry
     * stays required.
     */
    suspend fun getAllSyncTasksBySyncStatus(syncStatus: SyncStatus?, shouldRetry: Boolean): List<BatchSyncTask?>
     //get
     suspend fun getTotalCnCountBySyncStatus(syncStatus: SyncStatus, shouldRetry: Boolean):Int?

    suspend fun moveDrsToDeliveryDataType(tasks: List<TaskModel>)

    suspend fun movePrsToDeliveryDataType(tasks: List<TaskModel>)

    suspend fun insertConsignments(
        taskId: String?,
        consignments: List<ConsignmentModel>?
    )

    /**
     * All three inputs are nullable, and the StartUnloadingResponse may be null; isTaskUnloaded
     * below gives a plain Boolean.
     */
    suspend fun startUnloading(referenceNumber: String?, taskId: String?, arrivalTime:String?): StartUnloadingResponse?

    suspend fun isTaskUnloaded(taskID: String?): Boolean

    /**
     * Takes the same three nullable inputs as startUnloading but returns a Boolean;
     * taskCheckInByType adds the task type, ids and coordinates.
     */
    suspend fun checkIn(referenceNumber: String?, taskId: String?, arrivalTime: String?): Boolean

    /**
     * This setter and the three after it take only a nullable task id, so the method chosen fixes
     * the target status; updateTaskStatus takes the status as an argument.
     */
    suspend fun updateTaskToSuccess(taskid: String?)

    suspend fun updateTaskToCreated(taskid: String?)

    suspend fun updateTaskToAttempted(taskid: String?)

    suspend fun updateJobTaskToFail(taskid: String?)

    /**
     * Keyed by reference number rather than task id, and both arguments may be null.
     */
    suspend fun updateCODAmount(referenceNumber: String?, codAmount: Double?): Unit

    suspend fun checkInvoiceValidation(requestBody: InvoiceValidateRequestModel?): InvoiceValidateResponseModel

    /**
     * updateJobToServer below has the same shape for a JobTaskRequestBody; both return a nullable
     * BaseResponse of an UpdateStatusResponseData list.
     */
    suspend fun updateToServer(taskRequestBody: TaskRequestBody, taskType: String): BaseResponse<ArrayList<UpdateStatusResponseData>>?

    suspend fun updateJobToServer(jobTaskRequestBody: JobTaskRequestBody, taskType: String): BaseResponse<ArrayList<UpdateStatusResponseData>>?

    suspend fun taskCheckInByType( referenceNumber: String?, taskId: String?, arrivalTime: String?,  taskType: String?, taskReferenceNumber: String?, transactionId: String?,
                lat: Double?, lng: Double?): Boolean



    /**
     * Every paged read in these task repositories takes page and offset as Longs; sortType may be
     * null.
     */
    suspend fun fetchTask(page: Long,offset: Long,sortType: String?): List<TaskModel>

    suspend fun fetchAttemptedTask(page: Long, offset: Long, dataType: String?): List<TaskModel>

    suspend fun fetchAllAttemptedTask(): List<TaskModel>

    suspend fun findAllLinkTasks(taskId: String?): List<TaskModel>

    suspend fun updateLinksByTaskId(linkTaskId: String?, linkTaskType: String?, taskId: String?)

    suspend fun fetchTaskByType(
        page: Long,
        offset: Long,
        sortType: String?,
        taskType: String?
    ): List<TaskModel>

    suspend fun fetchSuccessTask(page: Long, offset: Long, dataType: String?): List<TaskModel>

    suspend fun fetchAndValidate(referenceNumber: String?, action: String?): FetchAndValidateResponseModel

    suspend fun fetchTaskByDataTypeAndStatus(dataType: String?,status: String?): List<TaskModel>

    /**
     * May return null, unlike getTaskById.
     */
    suspend fun fetchTaskByReferenceNumberAndTaskType(referenceNumber: String?, taskType: String?): TaskModel?

     suspend fun optimizeTasks(): OptimiseTripResponse?

     suspend fun acceptTask(
         workerId: String?,
         requestBody: CreateTripRequest
     ): List<CreateTripResponseItem>

    /**
     * Takes a non-null request and returns a non-null QcCheckListResponse, just as acceptTask
     * above returns a non-null list.
     */
    suspend fun submitQcCheckList(
        qcCheckListRequest: QcCheckListRequest
    ): QcCheckListResponse

    suspend fun validateScannedConsignments(workerId: String?,
        requestBody: ChildCnRequest?
    ): ChildCnResponse?

    suspend fun submitForReAttempt(
        request: ReAttemptRequest?
    ): ReAttemptResponse

    /**
     * All four arguments are non-null Strings, coordinates included, whereas taskCheckInByType
     * takes nullable Doubles.
     */
    suspend fun updateDeliveryTaskCheckInTimeArrival(
        taskId: String,
        arrivalTime: String,
        lat: String,
        lng: String
    )

    /**
     * Both the request and the response are nullable, while submitForReAttempt above returns a
     * non-null ReAttemptResponse.
     */
    suspend fun updateQcConsignments(
        request: UpdateQcConsignmentsRequest?
    ): QualityCheckResponse?
}
