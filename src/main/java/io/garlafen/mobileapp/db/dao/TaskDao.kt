/*
 * Stores and reads tasks of several data types (DRS_TASK, PRS_TASK, DELIVERY_TASK, PICKUP_TASK)
 * and their consignments through the generated query object. It also keeps a separate table of
 * tasks waiting for batch sync. Most methods wrap their queries in one transaction and map each
 * task row to a TaskModel. They then run a second query per task to attach that task's
 * consignments, so a list of n tasks costs n + 1 queries. Inserts and the paged, sorted reads are
 * handed to separate transaction classes that receive this DAO, and no state other than dbQuery is
 * held between calls.
 */
package io.garlafen.mobileapp.db.dao

import io.garlafen.mobileapp.db.AppDatabaseQueries
import io.garlafen.mobileapp.domain.const_.TaskStatus
import io.garlafen.mobileapp.interactor.model.ConsignmentModel
import io.garlafen.mobileapp.interactor.model.PieceObject
import io.garlafen.mobileapp.interactor.model.SortType
import io.garlafen.mobileapp.interactor.model.TaskModel
import io.garlafen.mobileapp.interactor.model.createTrip.BatchSyncTask
import io.garlafen.mobileapp.interactor.model.createTrip.SyncStatus

/**
 * dbQuery is internal rather than private, so other code in the module can see it, including the
 * helper transaction classes that are given this DAO.
 */
class TaskDao(internal val dbQuery: AppDatabaseQueries) {

    /**
     * The whole batch runs inside one transaction, so an exception from InsertTasksTransaction
     * rolls back every task in the list. isReducedAvailableTask defaults to false and is passed
     * through unchanged.
     */
    fun insertTasks(task: List<TaskModel>, isReducedAvailableTask:Boolean = false) {
        dbQuery.transaction {
            InsertTasksTransaction(task, this@TaskDao, isReducedAvailableTask).invoke(this)
        }
    }

    /**
     * Inserts a single task and forwards defaultPos to InsertTaskTransaction. If this is called
     * while another transaction is open on the same database, the library nests it in that outer
     * transaction instead of committing separately.
     */
    internal fun insertTask(
        model: TaskModel,
        defaultPos: Int,
        isReducedAvailableTask: Boolean
    ) {
        dbQuery.transaction {
            InsertTaskTransaction(model, this@TaskDao, defaultPos, isReducedAvailableTask).invoke(this)
        }
    }

    /**
     * Hands one ConsignmentModel, the owning task id and the flag to InsetConsignmentsTransaction
     * inside its own transaction.
     */
    internal fun insetConsignments(consignment: ConsignmentModel, taskId: String, isReducedAvailableTask: Boolean) {
        dbQuery.transaction {
            InsetConsignmentsTransaction(isReducedAvailableTask, this@TaskDao, consignment, taskId).invoke(this)
        }
    }

    /**
     * Each consignment gets its own transaction, so if the third of five inserts throws, the first
     * two stay in the table and the loop stops there. An empty list does nothing.
     */
    fun insertConsignments(taskId: String, consignments: List<ConsignmentModel>) {
        consignments.forEach { model ->
            dbQuery.transaction {
                dbQuery.insertConsignment(model.toDbConsignment(taskId))
            }
        }
    }

    /**
     * Reads every task row regardless of data type. For each task it then queries its consignments
     * by task_id inside the same transaction, so tasks and consignments are read together.
     */
    fun getTasks(): MutableList<TaskModel> {
        return dbQuery.transactionWithResult {
            return@transactionWithResult dbQuery.getTasks().executeAsList().map {
                it.toTaskModel()
            }.map { taskModel ->
                taskModel.apply {
                    consignments =
                        dbQuery.getConsignmentForTask(task_id).executeAsList().map {
                            it.toConsignmentModel()
                        }.toMutableList()
                }

            }.toMutableList()
        }
    }

    /**
     * Same two-step read as getTasks, but the task query is given the data type "DRS_TASK".
     */
    fun getAllDrsTasks(): MutableList<TaskModel> {
        return dbQuery.transactionWithResult {
            return@transactionWithResult dbQuery.getAllDRSTasks("DRS_TASK").executeAsList()
                .map {
                    it.toTaskModel()
                }.map { taskModel ->
                    taskModel.apply {
                        consignments =
                            dbQuery.getConsignmentForTask(task_id).executeAsList().map {
                                it.toConsignmentModel()
                            }
                    }
                }.toMutableList()
        }
    }

    /**
     * Overload that also passes the ids list to getDRSTaskList alongside the DRS_TASK type.
     * Consignments are attached the same way.
     */
    fun getAllDrsTasks(ids: List<String>): MutableList<TaskModel> {
        return dbQuery.transactionWithResult {
            return@transactionWithResult dbQuery.getDRSTaskList("DRS_TASK", ids).executeAsList()
                .map {
                    it.toTaskModel()
                }.map { taskModel ->
                    taskModel.apply {
                        consignments =
                            dbQuery.getConsignmentForTask(task_id).executeAsList().map {
                                it.toConsignmentModel()
                            }
                    }
                }.toMutableList()
        }
    }


    fun getDrsTasks(referenceNumber: String): MutableList<TaskModel> {
        return dbQuery.transactionWithResult {
            // Looks up a consignment by the reference number and takes its task id.
            // executeAsOneOrNull returns null when no row matches, but more than one matching row
            // makes it throw.
            val taskId = dbQuery.getConsignmentByReferenceNumber(referenceNumber)
                .executeAsOneOrNull()?.task_id
            println("robinworking:taskId $taskId")

            // Without a matching consignment, the reference number itself is searched.
            val searchStringFinal = taskId ?: referenceNumber
            println("robinworking:final to search $searchStringFinal")

            // The same string is sent as both target and taskId. Example: if reference "R1"
            // belongs to a consignment of task "T9", both parameters are "T9"; if no consignment
            // has "R1", both are "R1".
            dbQuery
                .getDRSTasks(
                    dataType = "DRS_TASK",
                    target = searchStringFinal,
                    taskId = searchStringFinal
                )
                .executeAsList()
                .map { it.toTaskModel() }
                .map { taskModel ->
                    taskModel.apply {
                        consignments = dbQuery
                            .getConsignmentForTask(task_id)
                            .executeAsList()
                            .map { it.toConsignmentModel() }
                    }
                }
                .toMutableList()
        }
    }

    /**
     * Uses getOneConsignmentForTask instead of getConsignmentForTask. Each task therefore carries
     * whatever that query returns, not the full list that getAllDrsTasks loads.
     */
    fun getAllDrsTasksWithoutConsignments(): MutableList<TaskModel> {
        return dbQuery.transactionWithResult {
            return@transactionWithResult dbQuery.getAllDRSTasks("DRS_TASK").executeAsList()
                .map {
                    it.toTaskModel()
                }.map { taskModel ->
                    taskModel.apply {
                        consignments =
                            dbQuery.getOneConsignmentForTask(task_id).executeAsList().map {
                                it.toConsignmentModel()
                            }
                    }
                }.toMutableList()
        }
    }

    /**
     * getAllDRSTasks takes the data type as a parameter, so passing "PRS_TASK" reads PRS rows with
     * the same query used for DRS.
     */
    fun getAllPrsTasks(): MutableList<TaskModel> {
        return dbQuery.transactionWithResult {
            return@transactionWithResult dbQuery.getAllDRSTasks("PRS_TASK")
                .executeAsList()
                .map {
                    it.toTaskModel()
                }.map { taskModel ->
                    taskModel.apply {
                        consignments =
                            dbQuery.getConsignmentForTask(task_id).executeAsList()
                                .map {
                                    it.toConsignmentModel()
                                }
                    }
                }.toMutableList()
        }
    }

    /**
     * PRS counterpart of getAllDrsTasksWithoutConsignments, again attaching only the
     * getOneConsignmentForTask result.
     */
    fun getAllPrsTasksWithoutConsignments(): MutableList<TaskModel> {
        return dbQuery.transactionWithResult {
            return@transactionWithResult dbQuery.getAllDRSTasks("PRS_TASK")
                .executeAsList()
                .map {
                    it.toTaskModel()
                }.map { taskModel ->
                    taskModel.apply {
                        consignments =
                            dbQuery.getOneConsignmentForTask(task_id).executeAsList()
                                .map {
                                    it.toConsignmentModel()
                                }
                    }
                }.toMutableList()
        }
    }

    /**
     * executeAsOne throws NullPointerException when no row matches id, and the catch turns that
     * into null. Any other exception, such as the one raised for more than one row, still
     * propagates.
     */
    fun getTaskById(id: String): TaskModel? {
        return dbQuery.transactionWithResult {
            try {
                dbQuery.getTask(id).executeAsOne().toTaskModel().apply {
                    consignments =
                        dbQuery.getConsignmentForTask(task_id).executeAsList().map {
                            it.toConsignmentModel()
                        }
                }
            }catch (e: NullPointerException){
                null
            }
        }
    }

    /**
     * executeAsList returns an empty list rather than throwing when no ids match. Null comes back
     * only if a NullPointerException is raised while mapping rows or loading consignments.
     */
    fun getTaskByIds(id: List<String>): MutableList<TaskModel>? {
        return dbQuery.transactionWithResult {
            try {
                return@transactionWithResult dbQuery.getTaskByIds(id).executeAsList().map {
                    it.toTaskModel().apply {
                        consignments =
                            dbQuery.getConsignmentForTask(task_id).executeAsList().map {
                                    it.toConsignmentModel()
                                }
                    }
                }.toMutableList()

            }catch (e: NullPointerException){
                null
            }
        }
    }

    /**
     * mapNotNull drops rows whose reference_number is null, so the result can be shorter than ids.
     * Its order follows the query output, not the order of ids.
     */
    fun getReferenceNumbersByIds(ids: List<String>): MutableList<String> {
        return dbQuery.transactionWithResult {
            dbQuery.getReferenceNumbersById(ids).executeAsList().mapNotNull {
                it.reference_number
            }.toMutableList()
        }
    }

    /**
     * page is the row limit and offset the number of rows skipped. Example: page = 20 and offset =
     * 40 return rows 41 to 60 of the tasks matching both taskStatus and dataType.
     */
    fun getTasksByStatus(
        page: Long,
        offset: Long,
        taskStatus: String,
        dataType: String
    ): MutableList<TaskModel> {

        return dbQuery.transactionWithResult {

            dbQuery.getTasksByStatusAndDataTypeWithLimitAndOffSet(
                taskStatus = taskStatus,
                dataType = dataType,
                limit = page,
                offset = offset
            ).executeAsList().map {
                it.toTaskModel()
            }.map { taskModel ->
                taskModel.apply {
                    consignments =
                        dbQuery.getConsignmentForTask(task_id).executeAsList().map {
                            it.toConsignmentModel()
                        }
                }
            }.toMutableList()
        }
    }

    /**
     * GetTasksTransaction handles the sort choice and the optional taskType filter. sortType
     * defaults to SortType.Default.value, and the result is copied into a new MutableList.
     */
    fun getTasks(
        page: Long,
        offset: Long,
        sortType: String = SortType.Default.value,
        taskType: String? = null,
    ): MutableList<TaskModel> {
        return dbQuery.transactionWithResult {
            return@transactionWithResult GetTasksTransaction(sortType, this@TaskDao, page, offset, taskType).invoke(this).toMutableList()
        }
    }

    /**
     * This overload is picked when a taskStatus is passed. getCompletedTaskWithDefaultSort returns
     * the rows without consignments, which are attached here. The inner call opens its own
     * transaction, which the library nests inside this one.
     */
    fun getTasks(page: Long, offset: Long, taskStatus: String): MutableList<TaskModel> {
        return dbQuery.transactionWithResult {
            return@transactionWithResult getCompletedTaskWithDefaultSort(
                page = page,
                offset = offset,
                taskStatus= taskStatus,
            ).map { task ->
                task.apply {
                    consignments = dbQuery.getConsignmentForTask(task_id).executeAsList().map {
                        it.toConsignmentModel()
                    }
                }
            }.toMutableList()

        }
    }


    /**
     * Returns task models exactly as toTaskModel builds them, with no consignment query. Callers
     * that need consignments must load them, as the three-argument getTasks does.
     */
    private fun getCompletedTaskWithDefaultSort(
        page: Long,
        offset: Long,
        taskStatus: String,
    ): MutableList<TaskModel> {
        return dbQuery.transactionWithResult {
            return@transactionWithResult dbQuery.getCompletedTasksByLimitAndOffSet(
                limit = page,
                offset = offset,
                taskStatus=taskStatus
            ).executeAsList()
                .map {
                    it.toTaskModel()
                }
                .toMutableList()

        }
    }

    /**
     * Takes a limit (page), an offset and an optional task type. DefaultSortTransaction does the
     * querying, and this method only wraps it in a transaction and copies the result.
     */
    internal fun getDefaultSort(
        page: Long,
        offset: Long,
        taskType:String? = null
    ): MutableList<TaskModel> {
        return dbQuery.transactionWithResult {
            return@transactionWithResult DefaultSortTransaction(taskType, this@TaskDao, page, offset).invoke(this).toMutableList()
        }
    }

    /**
     * Same wrapper shape as getDefaultSort, delegating to SelfSortTransaction.
     */
    internal fun getTaskSelfSort(
        page: Long,
        offset: Long,
        taskType:String? = null
    ): MutableList<TaskModel> {
        return dbQuery.transactionWithResult {
            return@transactionWithResult SelfSortTransaction(taskType, this@TaskDao, page, offset).invoke(this).toMutableList()
        }
    }

    /**
     * Same wrapper shape as getDefaultSort, delegating to PrioritySortTransaction.
     */
    internal fun getTaskPrioritySort(
        page: Long,
        offset: Long,
        taskType:String? = null
    ): MutableList<TaskModel> {
        return dbQuery.transactionWithResult {
            return@transactionWithResult PrioritySortTransaction(taskType, this@TaskDao, page, offset).invoke(this).toMutableList()
        }
    }

    fun getAllAttemptedTask(): MutableList<TaskModel> {
       return dbQuery.transactionWithResult {
           // Asks getCompletedTasks for rows with status TaskStatus.ATTEMPTED.statusVal, with no
           // paging, and loads every consignment of each task.
           return@transactionWithResult dbQuery.getCompletedTasks(
               TaskStatus.ATTEMPTED.statusVal
           )
               .executeAsList().map { it.toTaskModel() }.map { taskModel ->
                   taskModel.apply {
                       consignments = dbQuery.getConsignmentForTask(task_id)
                           .executeAsList()
                           .map {
                               it.toConsignmentModel()
                           }
                   }
               }.toMutableList()
       }
    }

    /**
     * isPreAssigned is fixed to true here and to false in getOpenedTasks. page is again the limit,
     * not a page index.
     */
    fun getPreassignedTasks(
        page: Long,
        offset: Long,
        taskType: String
    ): MutableList<TaskModel> {
        return dbQuery.transactionWithResult {
            return@transactionWithResult dbQuery.getPreAssignedTasksByLimitAndOffSet(
                dataType = taskType,
                isPreAssigned = true,
                limit = page,
                offset = offset
            )
                .executeAsList().map {
                    it.toTaskModel()
                }
                .map { taskModel ->
                    taskModel.apply {
                        consignments = dbQuery.getConsignmentForTask(taskId = task_id)
                            .executeAsList()
                            .map {
                                it.toConsignmentModel()
                            }
                    }
                }
                .toMutableList()
        }
    }

    /**
     * Counterpart of getPreassignedTasks with isPreAssigned false and its own query.
     */
    fun getOpenedTasks(page: Long, offset: Long, taskType: String): MutableList<TaskModel> {
        return dbQuery.transactionWithResult {
            dbQuery.getOpenTasksByLimitAndOffSet(
                dataType = taskType,
                isPreAssigned = false,
                offset = offset,
                limit = page
            ).executeAsList().map {
                it.toTaskModel()
            }.map { taskModel ->
                taskModel.apply {
                    consignments = dbQuery.getConsignmentForTask(task_id).executeAsList()
                        .map {
                            it.toConsignmentModel()
                        }
                }

            }.toMutableList()
        }
    }

    /**
     * executeAsOneOrNull makes no match yield null, but two tasks sharing the reference number and
     * type make the call throw. Consignments are loaded only when a task was found.
     */
    @Deprecated("Not in use, remove this")
    fun getTaskByReferenceNumberAndTaskType(
        referenceNumber: String,
        taskType: String
    ): TaskModel? {
        return dbQuery.transactionWithResult {
            val task = dbQuery.getTasksByReferenceNumberAndTaskType(
                referenceNumber, taskType
            ).executeAsOneOrNull()?.toTaskModel()
            task?.apply {
                consignments = dbQuery.getConsignmentForTask(task_id).executeAsList()
                    .map {
                        it.toConsignmentModel()
                    }
            }
        }
    }

    /**
     * taskType and taskStatus are passed positionally in that order. Both are Strings, so swapping
     * the arguments would still compile but send each value to the other parameter.
     */
    fun getTaskByTaskTypeAndStatus(
        taskType: String,
        taskStatus: String
    ): MutableList<TaskModel> {
        return dbQuery.transactionWithResult {
            return@transactionWithResult dbQuery.getTasksByTaskTypeAndTaskStatus(taskType, taskStatus)
                .executeAsList()
                .map { it.toTaskModel() }.map { taskModel ->
                    taskModel.apply {
                        consignments = dbQuery.getConsignmentForTask(taskModel.task_id).executeAsList()
                            .map {
                                it.toConsignmentModel()
                            }
                    }
                }.toMutableList()
        }
    }

    /**
     * Counts DRS_TASK rows with the given pre-assigned flag. The query's Long result is narrowed
     * to Int.
     */
    fun getPreAssignedTasksCount(isPreAssigned: Boolean): Int {
        return dbQuery.transactionWithResult {
            dbQuery.getTasksCountIsPreAssignedTrue(
                "DRS_TASK",
                isPreAssigned
            ).executeAsOne()
                .toInt()
        }
    }

    /**
     * Same count as getPreAssignedTasksCount, for PRS_TASK rows.
     */
    fun getPrsPreAssignedTasksCount(isPreAssigned: Boolean): Int {
        return dbQuery.transactionWithResult {
            dbQuery.getTasksCountIsPreAssignedTrue(
                "PRS_TASK",
                isPreAssigned
            ).executeAsOne()
                .toInt()
        }
    }

    /**
     * First reads the tasks of the type and deletes each task's consignments, and only then
     * deletes the task rows. Done the other way round, the task list would already be empty and
     * the consignments would stay. All steps share one transaction, so a failure leaves both
     * tables unchanged.
     */
    fun deleteAllTaskFromTableByType(dataType: String) {

        dbQuery.transaction {
            dbQuery.getAllDRSTasks(dataType)
                .executeAsList().map {
                    dbQuery.deleteAllConsignmentByTaskIdFromTable(it.task_id)
                }
            dbQuery.deleteAllTaskFromTable(dataType)
        }
    }

    /**
     * Fixed-type version of deleteAllTaskFromTableByType for DELIVERY_TASK, with the same order of
     * steps.
     */
    fun deleteAllDeliveryTaskFromTable() {
        dbQuery.transaction {
            dbQuery.getAllDRSTasks("DELIVERY_TASK").executeAsList().map {
                dbQuery.deleteAllConsignmentByTaskIdFromTable(it.task_id)
            }
            dbQuery.deleteAllTaskFromTable("DELIVERY_TASK")
        }
    }

    /**
     * Fixed-type version of deleteAllTaskFromTableByType for PICKUP_TASK, with the same order of
     * steps.
     */
    fun deleteAllPickupTaskFromTable() {
        dbQuery.transaction {
            dbQuery.getAllDRSTasks("PICKUP_TASK").executeAsList().map {
                dbQuery.deleteAllConsignmentByTaskIdFromTable(it.task_id)
            }
            dbQuery.deleteAllTaskFromTable("PICKUP_TASK")
        }
    }

    /**
     * Same steps as deleteAllTaskFromTableByType, using forEach because the delete results are not
     * kept.
     */
    fun deleteTaskFromTable(taskType: String) {
        dbQuery.transaction {
            dbQuery.getAllDRSTasks(taskType)
                .executeAsList()
                .forEach {
                    dbQuery.deleteAllConsignmentByTaskIdFromTable(it.task_id)
                }
            dbQuery.deleteAllTaskFromTable(taskType)
        }
    }

    /**
     * Through moveToDeliveryTask, writes only data_type, is_pre_assigned and task_status for the
     * row with task.task_id. Other fields of the model and its consignments are not written.
     */
    fun updateTask(task: TaskModel) {
        dbQuery.transaction {
            dbQuery.moveToDeliveryTask(
                data_type = task.data_type,
                is_pre_assigned = task.is_pre_assigned,
                task_status = task.task_status,
                task_id = task.task_id
            )
        }
    }

    /**
     * A null codAmount skips the write entirely, and no transaction is opened. Otherwise the
     * amount is set through the query keyed by referenceNumber.
     */
    fun updateTaskCODAmount(codAmount: Double?, referenceNumber: String) {
        codAmount?.let {
            dbQuery.transaction {
                dbQuery.updateConsignmentCODAmountByReferenceNumber(
                    cod_amount = it,
                    reference_number = referenceNumber
                )
            }
        }
    }

    /**
     * arrivalTime, lat and lng are stored as strings in the order the query declares them, with
     * taskId passed last.
     */
    fun updateTaskWithCheckIn(taskId: String, arrivalTime: String, lat: String, lng: String) {
        dbQuery.transaction {
            dbQuery.updateCheckInSnapshot(arrivalTime, lat, lng, taskId)
        }
    }

    fun updateTaskStatusById(taskId: String, taskStatus: String) {
        dbQuery.transaction {
            dbQuery.updateDeliveryTaskStatusByTaskId(taskStatus, taskId)
        }
    }

    /**
     * Either link value may be null, and null is passed to the query as is.
     */
    fun updateLinkTaskIdAndLinkTaskTypeByTaskId(
        taskId: String,
        linkTaskId: String?,
        linkTaskType: String?
    ) {
        dbQuery.transaction {
            dbQuery.updateTaskLinkByTaskId(linkTaskId, linkTaskType, taskId)
        }
    }

    /**
     * Stores the position given by the caller; no other task's position is changed here.
     */
    fun updateTaskSelfSortPosition(taskId: String, selfSortPosition: Int) {
        dbQuery.transaction { dbQuery.updateTaskSelfSortPos(selfSortPosition, taskId) }
    }

    fun updateTaskSelectionTime(taskId: String, selectionTime: Long) {
        dbQuery.transaction { dbQuery.updateTaskSelectionTime(selectionTime, taskId) }
    }

    /**
     * Counts rows with the task type "single_consignment_pickup" and narrows the Long count to
     * Int.
     */
    fun getNoOfPickupTasks() :Int{
        return dbQuery.transactionWithResult {
            dbQuery.getTaskTypeCount(
                "single_consignment_pickup"
            ).executeAsOne().toInt()
        }
    }

    /**
     * Deletes DELIVERY_TASK and PICKUP_TASK rows in one transaction without first removing their
     * consignments. deleteAllDeliveryTaskFromTable and deleteAllPickupTaskFromTable do remove them
     * first.
     */
    fun deletePickupAndDeliveryTasks() {
        dbQuery.transaction {
            dbQuery.deleteAllTaskFromTable("DELIVERY_TASK")
            dbQuery.deleteAllTaskFromTable("PICKUP_TASK")
        }
    }

    /**
     * Runs both drop queries in one transaction, so on failure neither the task data nor the
     * consignment data is removed.
     */
    fun deleteAllTaskData() {
        dbQuery.transaction {
            dbQuery.dropTaskTables()
            dbQuery.dropConsignmentTables()
        }
    }

    /**
     * Same consignment-then-task order as deleteAllTaskFromTableByType, written with named
     * arguments.
     */
    fun deleteAllDRSTaskFromTable(dataType: String) {
        dbQuery.transaction {
            dbQuery.getAllDRSTasks(dataType = dataType).executeAsList().forEach {
                dbQuery.deleteAllConsignmentByTaskIdFromTable(it.task_id)
            }

            dbQuery.deleteAllTaskFromTable(dataType = dataType)
        }
    }

    /**
     * The pieces list is passed straight to the query keyed by reference number.
     */
    fun updateConsignmentPieces(referenceNumber: String, pieces: ArrayList<PieceObject>) {
        dbQuery.transaction {
            dbQuery.updateConsignmentPiecesByReferenceNumber(pieces, referenceNumber)
        }
    }

    /**
     * Same as updateConsignmentPieces, but through the Hus variant of the query.
     */
    fun updateConsignmentPiecesHus(referenceNumber: String, pieces: ArrayList<PieceObject>) {
        dbQuery.transaction {
            dbQuery.updateConsignmentPiecesByReferenceNumberHus(pieces, referenceNumber)
        }
    }

    /**
     * Rows with a null config_hash are skipped.
     */
    fun getAllConfigHashes(): List<String> =
        dbQuery.transactionWithResult {
            dbQuery.getAllConfigHashes().executeAsList().mapNotNull { it.config_hash }
        }

    /**
     * This insert is not wrapped in a transaction. Null ids and reference numbers become empty
     * strings, and cnCount is widened to Long or stays null. shouldRetry is stored as the text
     * "true" or "false", the same form the sync queries below pass when filtering.
     */
    fun insertTasksForSyncing(task: BatchSyncTask) {
        dbQuery.insertTaskForBatchwiseSyncing(
            transaction_id = task.transactionId.orEmpty(),
            task_id = task.taskId.orEmpty(),
            reference_number_to_show = task.referenceNumberToShow.orEmpty(),
            scan_time = task.scanTime,
            cn_count = task.cnCount?.toLong(),
            sync_status = task.syncStatus,
            should_retry = task.shouldRetry.toString()
        )
    }

    fun getTasksToSync() = dbQuery.transactionWithResult {
        dbQuery.getTasksToSync().executeAsList().map { it.toBatchSyncTask() }
    }

    /**
     * Passes the enum's name and the flag's toString. The flag text matches what
     * insertTasksForSyncing stores in should_retry.
     */
    fun getAllTasksBySyncStatus(syncStatus: SyncStatus, shouldRetry: Boolean) =
        dbQuery.transactionWithResult {
            dbQuery.getAllTasksBySyncStatus(
                syncStatus.name,
                shouldRetry.toString()
            )
                .executeAsList().map { it.toBatchSyncTask() }
        }

    fun getAllSyncTasks() = dbQuery.transactionWithResult {
        dbQuery.getAllSyncTasks().executeAsList().map { it.toBatchSyncTask() }
    }

    /**
     * isRetry is written as "true" or "false" text. syncStatus and reason may be null and are
     * written as given.
     */
    fun updateTaskSyncStatus(taskId: String, isRetry: Boolean, syncStatus: String?, reason: String?) {
        dbQuery.transaction {
            dbQuery.updateTaskSyncStatus(
                should_retry = isRetry.toString(),
                sync_status = syncStatus,
                remark = reason,
                task_id = taskId
            )
        }
    }

    /**
     * sum is null when no row matches, and that becomes 0. Example: matching rows with cn_count 2
     * and 5 give 7.
     */
    fun getCnCountInTasksBySyncStatus(syncStatus: SyncStatus, shouldRetry: Boolean) =
        dbQuery.transactionWithResult {
            dbQuery.getAllTaskCnCountBySyncStatus(
                syncStatus.name,
                shouldRetry.toString()
            )
                .executeAsOne().sum?.toInt() ?: 0
        }

    /**
     * Returns the number of sync entries with this status and retry flag, narrowed from Long to
     * Int.
     */
    fun getSyncTasksCountBySyncStatus(syncStatus: SyncStatus, shouldRetry: Boolean) =
        dbQuery.transactionWithResult {
            dbQuery.getSyncTasksCountBySyncStatus(
                syncStatus.name,
                shouldRetry.toString()
            )
                .executeAsOne().toInt()
        }

    fun deleteAllSyncTaskEntries() {
        dbQuery.transaction {
            dbQuery.deleteAllTaskFromSyncTable()
        }
    }

    /**
     * Deletes only entries with this status and retry flag; deleteAllSyncTaskEntries clears the
     * whole sync table.
     */
    fun deleteAllSyncTaskEntriesBySyncStatus(syncStatus: SyncStatus, shouldRetry: Boolean) {
        dbQuery.transaction {
            dbQuery.deleteTaskFromSyncTableBySyncStatus(
                syncStatus.name,
                shouldRetry.toString()
            )
        }
    }

    /**
     * The change from failed to pending happens entirely in the query.
     */
    fun updateFailedTasksToPending() {
        dbQuery.transaction { dbQuery.updateFailedTasksToPending() }
    }

    fun setUnloading(isUnloaded: Boolean, taskId: String) {
        dbQuery.transaction {
            dbQuery.setConsignmentUnloadedByTaskId(
                isUnloaded = isUnloaded,
                taskId = taskId
            )
        }
    }

    /**
     * The comparison with true makes a missing row or a null is_unloaded return false. A null
     * taskID is passed to the query as given.
     */
    fun isTaskUnloaded(taskID: String?): Boolean {
        return dbQuery.transactionWithResult {
            dbQuery.isTaskUnloaded(
                taskId = taskID
            ).executeAsOneOrNull()?.is_unloaded == true
        }
    }

    /**
     * One query call updates all the given reference numbers at once.
     */
    fun updateQcStatusByReferenceNumber(referenceNumbers: List<String>,qcStatus:  Boolean) {
        dbQuery.transaction {
            dbQuery.updateQcStatusByReferenceNumbers(
                is_qc_checked = qcStatus,
                reference_number = referenceNumbers
            )
        }
    }

    /**
     * Returns the query's Long count as is, without narrowing to Int.
     */
    fun getPresentTaskCount(ids: List<String>,isPreAssigned: Boolean): Long {
        return  dbQuery.transactionWithResult {
            dbQuery.getPresentTaskCount(
                task_id = ids,
                isPreassigned = isPreAssigned
            ).executeAsOne()
        }
    }
    /**
     * Removes the task row and its consignments in one transaction. Both deletions use the same
     * taskId, so their order does not change the result.
     */
    fun deleteTaskByTaskId(taskId: String) {
        dbQuery.transaction {
            dbQuery.deleteTaskByTaskId(taskId)
            dbQuery.deleteAllConsignmentByTaskIdFromTable(taskId)
        }
    }

    /**
     * Passes the whole status list to the query in one call and narrows the Long count to Int.
     */
    fun getTotalTaskByTaskTypeAndStatus(taskType: String, taskStatus: List<String>): Int {
        return dbQuery.transactionWithResult {
            dbQuery.getTotalTaskByTaskTypeAndStatus(
                data_type = taskType, task_status = taskStatus
            ).executeAsOne()
                .toInt()
        }
    }
}
