/*
 * Serves delivery (DRS) and pickup (PRS) task lists from the local task DAO and refreshes them
 * from the server. The read methods pass straight to taskDao, filtered by the type strings
 * "DRS_TASK" or "PRS_TASK". addDRSPRSTask fetches tasks by tag, marks each task's flags, type and
 * consignment ids, and then writes them. On a first or unpaged response it clears the stored tasks
 * of that type before inserting, and it calls itself for each further page. Hub checks and DRS/PRS
 * preparation go straight to the network client.
 */
package io.garlafen.mobileapp.domain.repository.task

import com.garlafen.ondemand.core.framework.network.BaseResponse

import io.garlafen.mobileapp.db.Database
import io.garlafen.mobileapp.domain.const_.BaseTaskTypeTag
import io.garlafen.mobileapp.domain.model.DrsRequestBody
import io.garlafen.mobileapp.domain.model.HubRestrictionResponse
import io.garlafen.mobileapp.domain.model.PaginationData
import io.garlafen.mobileapp.domain.model.PrepareDrsResponse
import io.garlafen.mobileapp.domain.model.PreparePrsResponse
import io.garlafen.mobileapp.domain.model.PrsRequestBody
import io.garlafen.mobileapp.domain.util.baseTaskType
import io.garlafen.mobileapp.interactor.NetworkClient
import io.garlafen.mobileapp.interactor.model.TaskModel
import io.garlafen.mobileapp.interactor.repository.task.DRSPRSTaskRepository
import io.garlafen.mobileapp.interactor.usecase.appSetting.IsAvailableTaskReduced

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/**
 * isAvailableTaskReduced is read once per sync call and passed to every insertTasks call made in
 * that call.
 */
internal class DRSTaskRepositoryImpl(
    private val database: Database,
    private val networkClient: NetworkClient,
    private val isAvailableTaskReduced: IsAvailableTaskReduced
) : DRSPRSTaskRepository {


    /**
     * The four paged readers differ only in DAO method and type string; that string has to match
     * the data_type values written by addDRSPRSTask, or the rows are not found.
     */
    override suspend fun fetchDrsTaskPreAssigned(page: Long, offset: Long): List<TaskModel>? =
        database.taskDao.getPreassignedTasks(page, offset, "DRS_TASK")

    override suspend fun fetchDrsTaskOpened(page: Long, offset: Long): List<TaskModel>? =
        database.taskDao.getOpenedTasks(page, offset, "DRS_TASK")

    override suspend fun fetchPrsTaskPreAssigned(page: Long, offset: Long): List<TaskModel>? =
        database.taskDao.getPreassignedTasks(page, offset, "PRS_TASK")

    override suspend fun fetchPrsTaskOpened(page: Long, offset: Long): List<TaskModel>? =
        database.taskDao.getOpenedTasks(page, offset, "PRS_TASK")

    override suspend fun fetchAllDrsTask(): List<TaskModel>? {
        return database.taskDao.getAllDrsTasks()
    }

    override suspend fun fetchDrsTasks(ids: List<String>): List<TaskModel>? {
        return database.taskDao.getAllDrsTasks(ids)
    }

    override suspend fun fetchSearchedDrsTask(referenceNumber: String): List<TaskModel>? {
        return database.taskDao.getDrsTasks(referenceNumber)
    }

    override suspend fun fetchAllDrsTaskWithoutConsignment(): List<TaskModel>? {
        return database.taskDao.getAllDrsTasksWithoutConsignments()
    }

    /**
     * An empty id list returns 0 without querying the DAO.
     */
    override suspend fun countForPresentTask(ids: List<String>, isPreAssigned: Boolean): Long {

        println("debugworking:db call $ids")
        if (ids.isEmpty()) return 0L
        else return database.taskDao.getPresentTaskCount(ids, isPreAssigned)
    }

    override suspend fun fetchAllPrsTask(): List<TaskModel>? = database.taskDao.getAllPrsTasks()

    override suspend fun fetchAllPrsTaskWithoutConsignment(): List<TaskModel>? =
        database.taskDao.getAllPrsTasksWithoutConsignments()

    override suspend fun fetchDrsCount(isPreAssigned: Boolean): Int? {
        return database.taskDao.getPreAssignedTasksCount(isPreAssigned)
    }

    override suspend fun fetchPrsCount(isPreAssigned: Boolean): Int? =
        database.taskDao.getPrsPreAssignedTasksCount(isPreAssigned)

    /**
     * Returns the network response unchanged, null included; no local state is touched.
     */
    override suspend fun checkConsignmentBelongToTheCurrentHub(scannedTasks: List<String>): BaseResponse<HubRestrictionResponse>? =
        networkClient.fetchRestrictedConsignments(scannedTasks)

    override suspend fun addDRSPRSTask(
        dataType: String,
        isPreAssigned: Boolean?,
        isOpenPresent: Boolean?,
        pageNumber: Int?
    ) {
        // The async block is awaited at once, so the fetch finishes before any database write, and
        // the scope does not return until the whole page chain is done.
        coroutineScope {
            val isReduced = isAvailableTaskReduced()
            // Maps the stored type string to the server tag; any other dataType sends an empty
            // tag.
            val tagsJson = when (dataType) {
                "DRS_TASK" -> "delivery"
                "PRS_TASK" -> "pickup"
                else -> ""
            }
            // Null arguments fall back to both flags false and page 1.
            val taskResponse =
            async { networkClient.fetchCurrentTask(
                tagsJson,
                isOpenPresent ?: false,
                isPreAssigned ?: false,
                pageNumber ?: 1
            ) }.await()
            // A null response or missing lists become empty lists, so the insert steps below still
            // run, just with nothing to insert.
            var openList: List<TaskModel>? =
                taskResponse?.data?.openTask ?: arrayListOf<TaskModel>() as ArrayList<TaskModel>
            val preAssignedList = taskResponse?.data?.preAssigned
                ?: arrayListOf<TaskModel>() as ArrayList<TaskModel>
            val paginationData: PaginationData? = taskResponse?.data?.paginationData
            // Without pagination data the response is taken as the full set, so every stored task
            // of dataType is deleted before both lists are inserted.
            if (paginationData == null) {
                database.taskDao.deleteAllTaskFromTableByType(dataType)
                openList?.apply {
                    forEach { data ->
                        data.is_pre_assigned = false
                        // data_type comes from each task's own baseTaskType rather than from
                        // dataType; a task of any other base type keeps whatever data_type it
                        // arrived with.
                        when (data.baseTaskType) {
                            BaseTaskTypeTag.DELIVERY -> data.data_type = "DRS_TASK"
                            BaseTaskTypeTag.PICKUP -> data.data_type = "PRS_TASK"
                            else -> {}
                        }
                        // Prefixes each consignment id with its task id, e.g. task "T7" with
                        // consignment "C2" is stored as "T7_C2". This keeps ids from different
                        // tasks apart.
                        data.consignments?.forEachIndexed { cns_index, consignment ->
                            consignment.consignment_id =
                                data.task_id + "_" + consignment.consignment_id

                        }
                    }
                    // Open tasks are inserted before pre-assigned ones.
                    database.taskDao.insertTasks(openList as List<TaskModel>, isReduced)
                }
                preAssignedList.apply {
                    forEach { data ->
                        data.is_pre_assigned = true

                        when (data.baseTaskType) {
                            BaseTaskTypeTag.DELIVERY -> data.data_type = "DRS_TASK"
                            BaseTaskTypeTag.PICKUP -> data.data_type = "PRS_TASK"
                            else -> {}
                        }
                        data.consignments?.forEachIndexed { cns_index, consignment ->
                            consignment.consignment_id =
                                data.task_id + "_" + consignment.consignment_id

                        }
                    }

                    database.taskDao.insertTasks(preAssignedList as List<TaskModel>, isReduced)
                }
            } else {

                // Page null or 1 counts as the first page, and only then is the type cleared.
                // Later pages add to what earlier pages inserted.
                val isFirstPage = pageNumber == null || pageNumber == 1
                val currentPage = pageNumber ?: 1
                if (isFirstPage) {
                    // This clearing call is a different DAO method from the one used on the
                    // unpaged path.
                    database.taskDao.deleteAllDRSTaskFromTable(dataType)
                }
                openList?.apply {
                    forEach { data ->
                        data.is_pre_assigned = false
                        when (data.baseTaskType) {
                            BaseTaskTypeTag.DELIVERY -> data.data_type = "DRS_TASK"
                            BaseTaskTypeTag.PICKUP -> data.data_type = "PRS_TASK"
                            else -> {}
                        }
                        data.consignments?.forEachIndexed { cns_index, consignment ->
                            consignment.consignment_id =
                                data.task_id + "_" + consignment.consignment_id

                        }
                    }
                    database.taskDao.insertTasks(openList as List<TaskModel>, isReduced)
                }
                preAssignedList.apply {
                    forEach { data ->
                        data.is_pre_assigned = true

                        when (data.baseTaskType) {
                            BaseTaskTypeTag.DELIVERY -> data.data_type = "DRS_TASK"
                            BaseTaskTypeTag.PICKUP -> data.data_type = "PRS_TASK"
                            else -> {}
                        }
                        data.consignments?.forEachIndexed { cns_index, consignment ->
                            consignment.consignment_id =
                                data.task_id + "_" + consignment.consignment_id

                        }
                    }

                    database.taskDao.insertTasks(preAssignedList as List<TaskModel>, isReduced)
                }
                // Keep loading pages while the server reports more tasks
                if (paginationData.nextOpenPresent == true || paginationData.nextPreassignedPresent == true) {
                    // The server's next-page flags become the next call's isPreAssigned and
                    // isOpenPresent. For example, if page 1 returns nextOpenPresent true and
                    // nextPreassignedPresent null, the call is made with preassigned null (sent as
                    // false), openPresent true and page 2. Page 2 is not the first page, so
                    // nothing is deleted. Each page adds one recursion level.
                    val preassigned = paginationData.nextPreassignedPresent
                    val openPresent = paginationData.nextOpenPresent
                    addDRSPRSTask(
                        dataType,
                        preassigned,
                        openPresent,
                        currentPage + 1
                    )
                }
            }
        }
    }

    /**
     * Sends the DRS request body and returns the server response as-is, which can be null.
     */
    override suspend fun updateToServer(drsRequestBody: DrsRequestBody): BaseResponse<ArrayList<PrepareDrsResponse>>? {
        return networkClient.prepareDrs(drsRequestBody)
    }

    /**
     * Same as updateToServer, for PRS requests.
     */
    override suspend fun updatePrsToServer(prsRequestBody: PrsRequestBody): BaseResponse<ArrayList<PreparePrsResponse>>? {
        return networkClient.preparePrs(prsRequestBody)
    }
}
