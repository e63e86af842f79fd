/*
 * Declares suspending DRS and PRS task operations: adding tasks per flow type, paged reads split
 * into pre-assigned and opened tasks, searches, whole-list reads with and without consignments,
 * counts, a hub check and server submits. Every method that returns a task list returns a nullable
 * list, so callers must handle null as well as empty.
 */
package io.garlafen.mobileapp.interactor.repository.task

import com.garlafen.ondemand.core.framework.network.BaseResponse
import io.garlafen.mobileapp.domain.model.DrsRequestBody
import io.garlafen.mobileapp.domain.model.HubRestrictionResponse
import io.garlafen.mobileapp.domain.model.PrepareDrsResponse
import io.garlafen.mobileapp.domain.model.PreparePrsResponse
import io.garlafen.mobileapp.domain.model.PrsRequestBody
import io.garlafen.mobileapp.interactor.model.TaskModel

/**
 * addDRSPRSTask defaults both flags to false and pageNumber to 1, but all three parameters stay
 * nullable, so an explicit null can still arrive.
 */
interface DRSPRSTaskRepository {
    //add
    suspend fun addDRSPRSTask(flowType: String, isPreAssigned: Boolean? = false, isOpenPresent: Boolean? = false, pageNumber: Int? = 1)

    //fetchTask
    suspend fun fetchDrsTaskPreAssigned(page: Long, offset: Long): List<TaskModel>?

    //fetchTask
    suspend fun fetchDrsTaskOpened(page: Long, offset: Long): List<TaskModel>?

    //updateToserver
    suspend fun updateToServer(drsRequestBody: DrsRequestBody): BaseResponse<ArrayList<PrepareDrsResponse>>?

    suspend fun fetchSearchedDrsTask(referenceNumber: String): List<TaskModel>?
    //updateToserver
    suspend fun updatePrsToServer(prsRequestBody: PrsRequestBody): BaseResponse<ArrayList<PreparePrsResponse>>?

    //fetchTask
    suspend fun fetchPrsTaskPreAssigned(page: Long, offset: Long): List<TaskModel>?

    //fetchTask
    suspend fun fetchPrsTaskOpened(page: Long, offset: Long): List<TaskModel>?

    suspend fun countForPresentTask(ids: List<String>, isPreAssigned: Boolean): Long

    /**
     * Takes the scanned task identifiers as strings and returns a nullable wrapped
     * HubRestrictionResponse, whereas countForPresentTask above returns a non-null Long.
     */
    suspend fun checkConsignmentBelongToTheCurrentHub(scannedTasks: List<String>): BaseResponse<HubRestrictionResponse>?

    suspend fun fetchAllDrsTask() : List<TaskModel>?

    suspend fun fetchAllPrsTask() : List<TaskModel>?

    suspend fun fetchAllPrsTaskWithoutConsignment(): List<TaskModel>?

    suspend fun fetchAllDrsTaskWithoutConsignment(): List<TaskModel>?

    suspend fun fetchDrsTasks(ids: List<String>): List<TaskModel>?

    suspend fun fetchDrsCount(isPreAssigned: Boolean): Int?

    suspend fun fetchPrsCount(isPreAssigned: Boolean): Int?
}
