/*
 * Runs the app's SQL against its local tables through one SqlDriver. Writes call driver.execute
 * with bound parameters and then notifyQueries with the table they changed. Reads return Query
 * objects that re-run their SQL on each execute and register listeners on their tables, so
 * observers of a read are told to refresh after any write to those tables. Most statements carry a
 * fixed number that lets the driver reuse a prepared statement; those whose SQL text changes with
 * their input pass null instead. Private functions at the end map rows by column position.
 */
package io.garlafen.mobileapp.db

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlPreparedStatement
import io.garlafen.mobileapp.interactor.model.PieceObject
import java.util.ArrayList

/**
 * The queries of AppDatabase.sq over the eight tables of AppDatabaseImpl.Schema, in the shape that
 * SQLDelight 2.0.2 generates: every value is bound as a parameter, each read is a [Query] that
 * listens to its tables, and each write notifies the queries of the tables it changes. Columns with
 * a Kotlin type other than their stored type go through the table's column adapters.
 */
public class AppDatabaseQueries(
  driver: SqlDriver,
  internal val TaskUploadRequestDataAdapter: TaskUploadRequestData.Adapter,
  internal val TaskAdapter: Task.Adapter,
  internal val ConsignmentAdapter: Consignment.Adapter,
) : TransacterImpl(driver) {
  /**
   * Writes one task as a full row. Its 80 fields bind in the order of the column list, so a column
   * added to the SQL needs its binding at the same index and a higher count. Because of OR
   * REPLACE, a row that clashes on a unique key is deleted and replaced by this one rather than
   * merged with it.
   */
  public fun insertTask(Task: Task) {
    driver.execute(1, """INSERT OR REPLACE INTO Task(task_id, is_cod, cod_collection_mode, cod_amount, reference_number, service_type_id, service_type, service_type_name, attempt_count, num_pieces, location, ocr_location, address_line_1, address_line_2, address_line_3, address_line_4, app_transaction_mode, arrival_time, allow_number_masking, assigned_time_slot_end, assigned_time_slot_start, completion_time, consignment_status, consignmentcount, customer_category, customer_code, customer_name, delivery_time_slot, enable_copy_option_normal_pickup, is_active, is_rescheduled, is_reverse, items_count, lat, linked_task_id, linked_task_type, lng, new_consignment_count, old_consignment_count, otp, scan_time, show_shipping_charge, street_number, tag_to_show, priority, task_reference_number, task_status, task_type, time_slot_end, time_slot_start, worker_credits, worker_phone, pay_basis, customer_id, load_type, is_pre_assigned, data_type, arrival_lat, arrival_lng, config_hash, default_pos, self_sort_pos, selection_time, otpHistory, extraDetails, pickupAddressLine1, pickupAddressLine2, pickupCity, pickupState, pickupPinCode, pickupContactNumber, pickupName, textColor, bgColor, weight, pickupType, qcDetails, previousTaskImages, previousTaskVideos, previousTaskWorkerComment)
        VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)""", 80) {
      // Plain values bind directly, and a null binds SQL NULL.
      bindString(0, Task.task_id)
      bindBoolean(1, Task.is_cod)
      bindString(2, Task.cod_collection_mode)
      bindString(3, Task.cod_amount)
      bindString(4, Task.reference_number)
      bindString(5, Task.service_type_id)
      bindString(6, Task.service_type)
      bindString(7, Task.service_type_name)
      // Typed fields go through TaskAdapter's column adapter only when they are non-null. For
      // example, a null attempt_count stores NULL without calling the adapter, while a set one
      // stores whatever Long the adapter encodes.
      bindLong(8, Task.attempt_count?.let { TaskAdapter.attempt_countAdapter.encode(it) })
      bindLong(9, Task.num_pieces?.let { TaskAdapter.num_piecesAdapter.encode(it) })
      bindString(10, Task.location?.let { TaskAdapter.locationAdapter.encode(it) })
      bindString(11, Task.ocr_location?.let { TaskAdapter.ocr_locationAdapter.encode(it) })
      bindString(12, Task.address_line_1)
      bindString(13, Task.address_line_2)
      bindString(14, Task.address_line_3)
      bindString(15, Task.address_line_4)
      bindString(16, Task.app_transaction_mode)
      bindString(17, Task.arrival_time)
      bindBoolean(18, Task.allow_number_masking)
      bindString(19, Task.assigned_time_slot_end)
      bindString(20, Task.assigned_time_slot_start)
      bindString(21, Task.completion_time)
      bindString(22, Task.consignment_status)
      bindString(23, Task.consignmentcount)
      bindString(24, Task.customer_category)
      bindString(25, Task.customer_code)
      bindString(26, Task.customer_name)
      bindString(27, Task.delivery_time_slot)
      bindString(28, Task.enable_copy_option_normal_pickup)
      bindString(29, Task.is_active)
      bindBoolean(30, Task.is_rescheduled)
      bindBoolean(31, Task.is_reverse)
      bindString(32, Task.items_count)
      bindDouble(33, Task.lat)
      bindString(34, Task.linked_task_id)
      bindString(35, Task.linked_task_type)
      bindDouble(36, Task.lng)
      bindString(37, Task.new_consignment_count)
      bindString(38, Task.old_consignment_count)
      bindString(39, Task.otp)
      bindString(40, Task.scan_time)
      bindString(41, Task.show_shipping_charge)
      bindString(42, Task.street_number)
      bindString(43, Task.tag_to_show)
      bindString(44, Task.priority)
      bindString(45, Task.task_reference_number)
      bindString(46, Task.task_status)
      bindString(47, Task.task_type)
      bindLong(48, Task.time_slot_end)
      bindLong(49, Task.time_slot_start)
      bindDouble(50, Task.worker_credits)
      bindString(51, Task.worker_phone)
      bindString(52, Task.pay_basis)
      bindString(53, Task.customer_id)
      bindString(54, Task.load_type)
      bindBoolean(55, Task.is_pre_assigned)
      bindString(56, Task.data_type)
      bindString(57, Task.arrival_lat)
      bindString(58, Task.arrival_lng)
      bindString(59, Task.config_hash)
      bindLong(60, Task.default_pos?.let { TaskAdapter.default_posAdapter.encode(it) })
      bindLong(61, Task.self_sort_pos?.let { TaskAdapter.self_sort_posAdapter.encode(it) })
      bindLong(62, Task.selection_time)
      bindString(63, Task.otpHistory?.let { TaskAdapter.otpHistoryAdapter.encode(it) })
      bindString(64, Task.extraDetails?.let { TaskAdapter.extraDetailsAdapter.encode(it) })
      bindString(65, Task.pickupAddressLine1)
      bindString(66, Task.pickupAddressLine2)
      bindString(67, Task.pickupCity)
      bindString(68, Task.pickupState)
      bindString(69, Task.pickupPinCode)
      bindString(70, Task.pickupContactNumber)
      bindString(71, Task.pickupName)
      bindString(72, Task.textColor)
      bindString(73, Task.bgColor)
      bindString(74, Task.weight)
      bindString(75, Task.pickupType)
      bindString(76, Task.qcDetails)
      bindString(77, Task.previousTaskImages?.let { TaskAdapter.previousTaskImagesAdapter.encode(it) })
      bindString(78, Task.previousTaskVideos?.let { TaskAdapter.previousTaskVideosAdapter.encode(it) })
      bindString(79, Task.previousTaskWorkerComment)
    }
    // Tells Task listeners to re-run their queries; inside a transaction, SQLDelight holds the
    // notice until the transaction ends and records it once per statement number.
    notifyQueries(1) { emit ->
      emit("Task")
    }
  }
  /**
   * Reads every task with the lowest default_pos first; SQLite puts NULL positions before all
   * others in ascending order.
   */
  public fun getTasks(): Query<Task> = Query(2, arrayOf("Task"), driver, "AppDatabase.sq", "getTasks",
      """SELECT * FROM Task ORDER BY default_pos""", ::taskRow)

  /**
   * Matches on task_id through one bound parameter; task_id is a non-null String here, so there is
   * no null case.
   */
  public fun getTask(task_id: String): Query<Task> = SelectQuery(3, arrayOf("Task"), "getTask",
      """SELECT * FROM Task WHERE task_id = ?""", 1, {
      bindString(0, task_id)
  }, ::taskRow)

  /**
   * createArguments builds a placeholder list sized to the collection. For example, three ids give
   * a list of three placeholders and bindings at indexes 0 to 2. The SQL text therefore varies
   * with the size, so the statement number is null and the driver does not cache the statement.
   */
  public fun getTaskByIds(task_id: Collection<String>): Query<Task> {
    val task_idIndexes = createArguments(count = task_id.size)
    return SelectQuery(null, arrayOf("Task"), "getTaskByIds",
        """SELECT * FROM Task WHERE task_id IN $task_idIndexes ORDER BY default_pos""", task_id.size, {
      var index = 0
      task_id.forEach { bindString(index++, it) }
    }, ::taskRow)
  }

  public fun getAllDRSTasks(dataType: String): Query<Task> = SelectQuery(4, arrayOf("Task"), "getAllDRSTasks",
      """SELECT * FROM Task WHERE data_type = ? ORDER BY default_pos""", 1, {
      bindString(0, dataType)
  }, ::taskRow)

  /**
   * dataType takes placeholder 0, so the ids start at index 1 and the parameter count is one more
   * than the collection size; two ids give three parameters.
   */
  public fun getDRSTaskList(dataType: String, task_id: Collection<String>): Query<Task> {
    val task_idIndexes = createArguments(count = task_id.size)
    return SelectQuery(null, arrayOf("Task"), "getDRSTaskList",
        """SELECT * FROM Task WHERE data_type = ? AND task_id IN $task_idIndexes ORDER BY default_pos""", 1 + task_id.size, {
      var index = 0
      bindString(index++, dataType)
      task_id.forEach { bindString(index++, it) }
    }, ::taskRow)
  }

  /**
   * A row matches when its task_id equals taskId or its task_reference_number equals target,
   * always within the given data_type; the parentheses keep the OR from escaping the data_type
   * filter.
   */
  public fun getDRSTasks(dataType: String, taskId: String, target: String): Query<Task> = SelectQuery(5, arrayOf("Task"), "getDRSTasks",
      """SELECT * FROM Task WHERE data_type = ? AND (task_id = ? OR task_reference_number = ?) ORDER BY default_pos""", 3, {
      bindString(0, dataType)
      bindString(1, taskId)
      bindString(2, target)
  }, ::taskRow)

  /**
   * Returns only the reference_number column, one GetReferenceNumbersById per row; ids with no row
   * add nothing.
   */
  public fun getReferenceNumbersById(task_id: Collection<String>): Query<GetReferenceNumbersById> {
    val task_idIndexes = createArguments(count = task_id.size)
    return SelectQuery(null, arrayOf("Task"), "getReferenceNumbersById",
        """SELECT reference_number FROM Task WHERE task_id IN $task_idIndexes""", task_id.size, {
      var index = 0
      task_id.forEach { bindString(index++, it) }
    }, ::getReferenceNumbersByIdRow)
  }

  /**
   * Pages through one status and data type in default_pos order. Limit 20 with offset 40 returns
   * rows 41 to 60 of the ordered set, and an offset past the end returns nothing.
   */
  public fun getTasksByStatusAndDataTypeWithLimitAndOffSet(taskStatus: String, dataType: String, limit: Long, offset: Long): Query<Task> = SelectQuery(6, arrayOf("Task"), "getTasksByStatusAndDataTypeWithLimitAndOffSet",
      """SELECT * FROM Task WHERE task_status = ? AND data_type = ? ORDER BY default_pos LIMIT ? OFFSET ?""", 4, {
      bindString(0, taskStatus)
      bindString(1, dataType)
      bindLong(2, limit)
      bindLong(3, offset)
  }, ::taskRow)

  /**
   * completion_time is sorted as stored text, so newest-first holds only for a format whose text
   * order matches time order.
   */
  public fun getCompletedTasks(task_status: String): Query<Task> = SelectQuery(7, arrayOf("Task"), "getCompletedTasks",
      """SELECT * FROM Task WHERE task_status = ? ORDER BY completion_time DESC""", 1, {
      bindString(0, task_status)
  }, ::taskRow)

  /**
   * Uses the same order as getCompletedTasks, paged with LIMIT and OFFSET bound at indexes 1 and
   * 2.
   */
  public fun getCompletedTasksByLimitAndOffSet(taskStatus: String, limit: Long, offset: Long): Query<Task> = SelectQuery(8, arrayOf("Task"), "getCompletedTasksByLimitAndOffSet",
      """SELECT * FROM Task WHERE task_status = ? ORDER BY completion_time DESC LIMIT ? OFFSET ?""", 3, {
      bindString(0, taskStatus)
      bindLong(1, limit)
      bindLong(2, offset)
  }, ::taskRow)

  /**
   * Pages over all tasks with no filter, in default_pos order.
   */
  public fun getTasksByLimitAndOffSet(limit: Long, offset: Long): Query<Task> = SelectQuery(9, arrayOf("Task"), "getTasksByLimitAndOffSet",
      """SELECT * FROM Task ORDER BY default_pos LIMIT ? OFFSET ?""", 2, {
      bindLong(0, limit)
      bindLong(1, offset)
  }, ::taskRow)

  /**
   * Filters on task_type rather than data_type, then pages in default_pos order.
   */
  public fun getTasksByTaskTypeLimitAndOffSet(taskType: String, limit: Long, offset: Long): Query<Task> = SelectQuery(10, arrayOf("Task"), "getTasksByTaskTypeLimitAndOffSet",
      """SELECT * FROM Task WHERE task_type = ? ORDER BY default_pos LIMIT ? OFFSET ?""", 3, {
      bindString(0, taskType)
      bindLong(1, limit)
      bindLong(2, offset)
  }, ::taskRow)

  /**
   * priority is stored as text, so it is cast to get a numeric order: priorities "10", "2" and "1"
   * come out as 1, 2, 10, where text order would give 1, 10, 2. Text with no leading number casts
   * to 0, a NULL priority stays NULL and sorts first, and equal priorities fall back to
   * default_pos.
   */
  public fun getTasksByLimitAndOffSetPrioritySort(limit: Long, offset: Long): Query<Task> = SelectQuery(11, arrayOf("Task"), "getTasksByLimitAndOffSetPrioritySort",
      """SELECT * FROM Task ORDER BY CAST(priority AS INTEGER), default_pos LIMIT ? OFFSET ?""", 2, {
      bindLong(0, limit)
      bindLong(1, offset)
  }, ::taskRow)

  /**
   * Adds a task_type filter to the priority order of getTasksByLimitAndOffSetPrioritySort.
   */
  public fun getTasksByTaskTypeByLimitAndOffSetPrioritySort(taskType: String, limit: Long, offset: Long): Query<Task> = SelectQuery(12, arrayOf("Task"), "getTasksByTaskTypeByLimitAndOffSetPrioritySort",
      """SELECT * FROM Task WHERE task_type = ? ORDER BY CAST(priority AS INTEGER), default_pos LIMIT ? OFFSET ?""", 3, {
      bindString(0, taskType)
      bindLong(1, limit)
      bindLong(2, offset)
  }, ::taskRow)

  /**
   * Orders by self_sort_pos, which updateTaskSelfSortPos writes, and breaks ties with default_pos;
   * rows whose self_sort_pos is NULL come first.
   */
  public fun getTasksByLimitAndOffSetSelfCustomSort(limit: Long, offset: Long): Query<Task> = SelectQuery(13, arrayOf("Task"), "getTasksByLimitAndOffSetSelfCustomSort",
      """SELECT * FROM Task ORDER BY self_sort_pos, default_pos LIMIT ? OFFSET ?""", 2, {
      bindLong(0, limit)
      bindLong(1, offset)
  }, ::taskRow)

  /**
   * Adds a task_type filter to the self_sort_pos order above.
   */
  public fun getTasksByTaskTypeByLimitAndOffSetSelfCustomSort(taskType: String, limit: Long, offset: Long): Query<Task> = SelectQuery(14, arrayOf("Task"), "getTasksByTaskTypeByLimitAndOffSetSelfCustomSort",
      """SELECT * FROM Task WHERE task_type = ? ORDER BY self_sort_pos, default_pos LIMIT ? OFFSET ?""", 3, {
      bindString(0, taskType)
      bindLong(1, limit)
      bindLong(2, offset)
  }, ::taskRow)

  /**
   * Filters on data_type and the pre-assigned flag. bindBoolean stores the flag as 1 or 0, so it
   * compares against the integer kept in the column.
   */
  public fun getPreAssignedTasksByLimitAndOffSet(dataType: String, isPreAssigned: Boolean, limit: Long, offset: Long): Query<Task> = SelectQuery(15, arrayOf("Task"), "getPreAssignedTasksByLimitAndOffSet",
      """SELECT * FROM Task WHERE data_type = ? AND is_pre_assigned = ? ORDER BY default_pos LIMIT ? OFFSET ?""", 4, {
      bindString(0, dataType)
      bindBoolean(1, isPreAssigned)
      bindLong(2, limit)
      bindLong(3, offset)
  }, ::taskRow)

  /**
   * Which tasks come back depends only on the dataType and isPreAssigned values the caller binds,
   * paged by limit and offset in default_pos order.
   */
  public fun getOpenTasksByLimitAndOffSet(dataType: String, isPreAssigned: Boolean, limit: Long, offset: Long): Query<Task> = SelectQuery(16, arrayOf("Task"), "getOpenTasksByLimitAndOffSet",
      """SELECT * FROM Task WHERE data_type = ? AND is_pre_assigned = ? ORDER BY default_pos LIMIT ? OFFSET ?""", 4, {
      bindString(0, dataType)
      bindBoolean(1, isPreAssigned)
      bindLong(2, limit)
      bindLong(3, offset)
  }, ::taskRow)

  /**
   * Both the reference number and the task type must match; there is no ORDER BY, so rows arrive
   * in whatever order SQLite reads them.
   */
  public fun getTasksByReferenceNumberAndTaskType(task_reference_number: String, task_type: String): Query<Task> = SelectQuery(17, arrayOf("Task"), "getTasksByReferenceNumberAndTaskType",
      """SELECT * FROM Task WHERE task_reference_number = ? AND task_type = ?""", 2, {
      bindString(0, task_reference_number)
      bindString(1, task_type)
  }, ::taskRow)

  /**
   * Filters on data_type, not task_type, together with task_status, in default_pos order.
   */
  public fun getTasksByTaskTypeAndTaskStatus(data_type: String, task_status: String): Query<Task> = SelectQuery(18, arrayOf("Task"), "getTasksByTaskTypeAndTaskStatus",
      """SELECT * FROM Task WHERE data_type = ? AND task_status = ? ORDER BY default_pos""", 2, {
      bindString(0, data_type)
      bindString(1, task_status)
  }, ::taskRow)

  /**
   * COUNT(*) always yields exactly one row, holding zero when nothing matches, so the !! on its
   * first column always has a value.
   */
  public fun getTasksCountIsPreAssignedTrue(data_type: String, is_pre_assigned: Boolean): Query<Long> = SelectQuery(19, arrayOf("Task"), "getTasksCountIsPreAssignedTrue",
      """SELECT COUNT(*) FROM Task WHERE data_type = ? AND is_pre_assigned = ?""", 2, {
      bindString(0, data_type)
      bindBoolean(1, is_pre_assigned)
  }, { cursor -> cursor.getLong(0)!! })

  /**
   * Counts tasks of one task_type; a type with no rows gives 0.
   */
  public fun getTaskTypeCount(task_type: String): Query<Long> = SelectQuery(20, arrayOf("Task"), "getTaskTypeCount",
      """SELECT COUNT(*) FROM Task WHERE task_type = ?""", 1, {
      bindString(0, task_type)
  }, { cursor -> cursor.getLong(0)!! })

  /**
   * The ids fill placeholders 0 to n-1 and the flag takes the last one, matching their order in
   * the SQL. With two ids, the flag binds at index 2 and the parameter count is 3.
   */
  public fun getPresentTaskCount(task_id: Collection<String>, isPreassigned: Boolean): Query<Long> {
    val task_idIndexes = createArguments(count = task_id.size)
    return SelectQuery(null, arrayOf("Task"), "getPresentTaskCount",
        """SELECT COUNT(*) FROM Task WHERE task_id IN $task_idIndexes AND is_pre_assigned = ?""", task_id.size + 1, {
      var index = 0
      task_id.forEach { bindString(index++, it) }
      bindBoolean(index++, isPreassigned)
    }, { cursor -> cursor.getLong(0)!! })
  }

  /**
   * Counts the tasks of one data_type whose status is any of the given ones; data_type binds
   * first, at index 0.
   */
  public fun getTotalTaskByTaskTypeAndStatus(data_type: String, task_status: Collection<String>): Query<Long> {
    val task_statusIndexes = createArguments(count = task_status.size)
    return SelectQuery(null, arrayOf("Task"), "getTotalTaskByTaskTypeAndStatus",
        """SELECT COUNT(*) FROM Task WHERE data_type = ? AND task_status IN $task_statusIndexes""", 1 + task_status.size, {
      var index = 0
      bindString(index++, data_type)
      task_status.forEach { bindString(index++, it) }
    }, { cursor -> cursor.getLong(0)!! })
  }

  /**
   * Returns each distinct config_hash once, with a single NULL entry when some tasks have none.
   */
  public fun getAllConfigHashes(): Query<GetAllConfigHashes> = Query(21, arrayOf("Task"), driver, "AppDatabase.sq", "getAllConfigHashes",
      """SELECT DISTINCT config_hash FROM Task""", ::getAllConfigHashesRow)

  /**
   * Deletes only the tasks of one data_type; rows in Consignment are not touched by this
   * statement.
   */
  public fun deleteAllTaskFromTable(dataType: String) {
    driver.execute(22, """DELETE FROM Task WHERE data_type = ?""", 1) {
      bindString(0, dataType)
    }
    notifyQueries(22) { emit ->
      emit("Task")
    }
  }

  /**
   * Removes one task row by id; consignment and upload rows keyed to it stay until their own
   * deletes run.
   */
  public fun deleteTaskByTaskId(task_id: String) {
    driver.execute(23, """DELETE FROM Task WHERE task_id = ?""", 1) {
      bindString(0, task_id)
    }
    notifyQueries(23) { emit ->
      emit("Task")
    }
  }

  /**
   * Moves a task to another data type, pre-assigned flag and status in one statement. A null value
   * sets its column to NULL, while a null task_id matches no row, since = NULL is never true in
   * SQL.
   */
  public fun moveToDeliveryTask(data_type: String?, is_pre_assigned: Boolean?, task_status: String?, task_id: String?) {
    driver.execute(24, """UPDATE Task SET data_type = ?, is_pre_assigned = ?, task_status = ? WHERE task_id = ?""", 4) {
      bindString(0, data_type)
      bindBoolean(1, is_pre_assigned)
      bindString(2, task_status)
      bindString(3, task_id)
    }
    notifyQueries(24) { emit ->
      emit("Task")
    }
  }

  /**
   * Overwrites the three arrival columns of one task together; passing nulls clears them.
   */
  public fun updateCheckInSnapshot(arrival_time: String?, arrival_lat: String?, arrival_lng: String?, task_id: String) {
    driver.execute(25, """UPDATE Task SET arrival_time = ?, arrival_lat = ?, arrival_lng = ? WHERE task_id = ?""", 4) {
      bindString(0, arrival_time)
      bindString(1, arrival_lat)
      bindString(2, arrival_lng)
      bindString(3, task_id)
    }
    notifyQueries(25) { emit ->
      emit("Task")
    }
  }

  /**
   * Sets only task_status; the other columns keep their values.
   */
  public fun updateDeliveryTaskStatusByTaskId(task_status: String?, task_id: String) {
    driver.execute(26, """UPDATE Task SET task_status = ? WHERE task_id = ?""", 2) {
      bindString(0, task_status)
      bindString(1, task_id)
    }
    notifyQueries(26) { emit ->
      emit("Task")
    }
  }

  /**
   * Sets both link columns together, or clears them when nulls are passed.
   */
  public fun updateTaskLinkByTaskId(linked_task_id: String?, linked_task_type: String?, task_id: String) {
    driver.execute(27, """UPDATE Task SET linked_task_id = ?, linked_task_type = ? WHERE task_id = ?""", 3) {
      bindString(0, linked_task_id)
      bindString(1, linked_task_type)
      bindString(2, task_id)
    }
    notifyQueries(27) { emit ->
      emit("Task")
    }
  }

  /**
   * Encodes through the same adapter that insertTask uses for self_sort_pos, so values written
   * here sort alongside inserted ones.
   */
  public fun updateTaskSelfSortPos(self_sort_pos: Int?, task_id: String) {
    driver.execute(28, """UPDATE Task SET self_sort_pos = ? WHERE task_id = ?""", 2) {
      bindLong(0, self_sort_pos?.let { TaskAdapter.self_sort_posAdapter.encode(it) })
      bindString(1, task_id)
    }
    notifyQueries(28) { emit ->
      emit("Task")
    }
  }

  /**
   * selection_time is stored as a raw Long, with no adapter.
   */
  public fun updateTaskSelectionTime(selection_time: Long?, task_id: String) {
    driver.execute(29, """UPDATE Task SET selection_time = ? WHERE task_id = ?""", 2) {
      bindLong(0, selection_time)
      bindString(1, task_id)
    }
    notifyQueries(29) { emit ->
      emit("Task")
    }
  }

  /**
   * Removes every task row; the table and its schema stay.
   */
  public fun dropTaskTables() {
    driver.execute(30, """DELETE FROM Task""", 0)
    notifyQueries(30) { emit ->
      emit("Task")
    }
  }

  /**
   * Writes one consignment as a full row of 85 columns. As in insertTask, the bindings follow the
   * column list and OR REPLACE swaps out any clashing row whole.
   */
  public fun insertConsignment(Consignment: Consignment) {
    driver.execute(31, """INSERT OR REPLACE INTO Consignment(consignment_id, task_id, attempt_count, bg_color, booking_type, cash_collection_time, cod_amount, cod_collection_mode, cod_favor_of, cod_fod, cod_fod_amount, consignment_status, consignment_type, currency, customer_name, customer_reference_number, declared_currency, declared_value, delivery_failure_reason, description, destination_location, deliverylocation, duty_charges, expected_delivery_date, final_amount, geocoded_destination_address, geofence_delivery_radius, invoice_url, invoice_link, document_list, document_link, geofence_reattempt1_radius, geofence_reattempt2_radius, geofence_undelivered_radius, given_payment_details, height, hub_arrival_time, hub_type, is_bulk, is_cod, is_fod, is_packaging_required, is_partial_delivery, is_vip, kirana_hub_code, length, makeline_time, movement_type, notes, num_pieces, order_number, order_promise_start_time_ondemand, order_type, origin_location, pay_basis, pieces_detail, priority, product_type_id, qc_status, quality_check_image_list, raven_link, reference_image_url, reference_number, replacement_order, rescheduled_date, scheduled_at, service_type_id, service_type_name, shipping_charges, text_color, type_of_delivery, vat_charge, verify_otp_on_delivery, weight, width, piece_status_list, consignment_hu_data, hu_status_list, delivery_2FA_config, simulatedEta, status, group_id, reattempt_count, is_unloaded, sales_order_number)
        VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)""", 85) {
      bindString(0, Consignment.consignment_id)
      bindString(1, Consignment.task_id)
      // Typed columns, such as locations, radii, document and piece lists and shipping charges, go
      // through ConsignmentAdapter only when non-null.
      bindLong(2, Consignment.attempt_count?.let { ConsignmentAdapter.attempt_countAdapter.encode(it) })
      bindString(3, Consignment.bg_color)
      bindString(4, Consignment.booking_type)
      bindString(5, Consignment.cash_collection_time)
      // cod_amount binds as a REAL, while several other amount and count fields in this row bind
      // as text.
      bindDouble(6, Consignment.cod_amount)
      bindString(7, Consignment.cod_collection_mode)
      bindString(8, Consignment.cod_favor_of)
      bindString(9, Consignment.cod_fod)
      bindString(10, Consignment.cod_fod_amount)
      bindString(11, Consignment.consignment_status)
      bindString(12, Consignment.consignment_type)
      bindString(13, Consignment.currency)
      bindString(14, Consignment.customer_name)
      bindString(15, Consignment.customer_reference_number)
      bindString(16, Consignment.declared_currency)
      bindDouble(17, Consignment.declared_value)
      bindString(18, Consignment.delivery_failure_reason)
      bindString(19, Consignment.description)
      bindString(20, Consignment.destination_location?.let { ConsignmentAdapter.destination_locationAdapter.encode(it) })
      bindString(21, Consignment.deliverylocation?.let { ConsignmentAdapter.deliverylocationAdapter.encode(it) })
      bindString(22, Consignment.duty_charges)
      bindString(23, Consignment.expected_delivery_date)
      bindString(24, Consignment.final_amount)
      bindString(25, Consignment.geocoded_destination_address)
      bindLong(26, Consignment.geofence_delivery_radius?.let { ConsignmentAdapter.geofence_delivery_radiusAdapter.encode(it) })
      bindString(27, Consignment.invoice_url)
      bindString(28, Consignment.invoice_link)
      bindString(29, Consignment.document_list?.let { ConsignmentAdapter.document_listAdapter.encode(it) })
      bindString(30, Consignment.document_link)
      bindLong(31, Consignment.geofence_reattempt1_radius?.let { ConsignmentAdapter.geofence_reattempt1_radiusAdapter.encode(it) })
      bindLong(32, Consignment.geofence_reattempt2_radius?.let { ConsignmentAdapter.geofence_reattempt2_radiusAdapter.encode(it) })
      bindLong(33, Consignment.geofence_undelivered_radius?.let { ConsignmentAdapter.geofence_undelivered_radiusAdapter.encode(it) })
      bindString(34, Consignment.given_payment_details)
      bindDouble(35, Consignment.height)
      bindString(36, Consignment.hub_arrival_time)
      bindString(37, Consignment.hub_type)
      bindString(38, Consignment.is_bulk)
      bindBoolean(39, Consignment.is_cod)
      bindBoolean(40, Consignment.is_fod)
      bindBoolean(41, Consignment.is_packaging_required)
      bindBoolean(42, Consignment.is_partial_delivery)
      bindString(43, Consignment.is_vip)
      bindString(44, Consignment.kirana_hub_code)
      bindDouble(45, Consignment.length)
      bindString(46, Consignment.makeline_time)
      bindString(47, Consignment.movement_type)
      bindString(48, Consignment.notes)
      bindString(49, Consignment.num_pieces)
      bindString(50, Consignment.order_number)
      bindString(51, Consignment.order_promise_start_time_ondemand)
      bindString(52, Consignment.order_type)
      bindString(53, Consignment.origin_location?.let { ConsignmentAdapter.origin_locationAdapter.encode(it) })
      bindString(54, Consignment.pay_basis)
      bindString(55, Consignment.pieces_detail?.let { ConsignmentAdapter.pieces_detailAdapter.encode(it) })
      bindString(56, Consignment.priority)
      bindString(57, Consignment.product_type_id)
      bindBoolean(58, Consignment.qc_status)
      bindString(59, Consignment.quality_check_image_list?.let { ConsignmentAdapter.quality_check_image_listAdapter.encode(it) })
      bindString(60, Consignment.raven_link)
      bindString(61, Consignment.reference_image_url)
      bindString(62, Consignment.reference_number)
      bindString(63, Consignment.replacement_order)
      bindString(64, Consignment.rescheduled_date)
      bindString(65, Consignment.scheduled_at)
      bindString(66, Consignment.service_type_id)
      bindString(67, Consignment.service_type_name)
      bindLong(68, Consignment.shipping_charges?.let { ConsignmentAdapter.shipping_chargesAdapter.encode(it) })
      bindString(69, Consignment.text_color)
      bindString(70, Consignment.type_of_delivery)
      bindString(71, Consignment.vat_charge)
      bindString(72, Consignment.verify_otp_on_delivery)
      bindDouble(73, Consignment.weight)
      bindDouble(74, Consignment.width)
      bindString(75, Consignment.piece_status_list?.let { ConsignmentAdapter.piece_status_listAdapter.encode(it) })
      bindString(76, Consignment.consignment_hu_data?.let { ConsignmentAdapter.consignment_hu_dataAdapter.encode(it) })
      bindString(77, Consignment.hu_status_list?.let { ConsignmentAdapter.hu_status_listAdapter.encode(it) })
      bindString(78, Consignment.delivery_2FA_config)
      bindString(79, Consignment.simulatedEta)
      bindString(80, Consignment.status)
      bindString(81, Consignment.group_id)
      bindString(82, Consignment.reattempt_count)
      bindBoolean(83, Consignment.is_unloaded)
      bindString(84, Consignment.sales_order_number)
    }
    // Notifies only Consignment listeners, so queries on Task are not re-run.
    notifyQueries(31) { emit ->
      emit("Consignment")
    }
  }
  /**
   * Returns every consignment of a task; a null taskId yields none, since task_id = NULL is never
   * true.
   */
  public fun getConsignmentForTask(taskId: String?): Query<Consignment> = SelectQuery(32, arrayOf("Consignment"), "getConsignmentForTask",
      """SELECT * FROM Consignment WHERE task_id = ?""", 1, {
      bindString(0, taskId)
  }, ::consignmentRow)

  /**
   * LIMIT 1 with no ORDER BY returns whichever matching row SQLite reaches first.
   */
  public fun getOneConsignmentForTask(taskId: String?): Query<Consignment> = SelectQuery(33, arrayOf("Consignment"), "getOneConsignmentForTask",
      """SELECT * FROM Consignment WHERE task_id = ? LIMIT 1""", 1, {
      bindString(0, taskId)
  }, ::consignmentRow)

  /**
   * Matches on reference_number, so several rows come back if several consignments share one.
   */
  public fun getConsignmentByReferenceNumber(reference_number: String): Query<Consignment> = SelectQuery(34, arrayOf("Consignment"), "getConsignmentByReferenceNumber",
      """SELECT * FROM Consignment WHERE reference_number = ?""", 1, {
      bindString(0, reference_number)
  }, ::consignmentRow)

  /**
   * Returns at most one whole consignment row of the task, from which is_unloaded can be read;
   * setConsignmentUnloadedByTaskId writes that flag on all of the task's rows.
   */
  public fun isTaskUnloaded(taskId: String?): Query<Consignment> = SelectQuery(35, arrayOf("Consignment"), "isTaskUnloaded",
      """SELECT * FROM Consignment WHERE task_id = ? LIMIT 1""", 1, {
      bindString(0, taskId)
  }, ::consignmentRow)

  /**
   * A null task_id deletes nothing.
   */
  public fun deleteAllConsignmentByTaskIdFromTable(task_id: String?) {
    driver.execute(36, """DELETE FROM Consignment WHERE task_id = ?""", 1) {
      bindString(0, task_id)
    }
    notifyQueries(36) { emit ->
      emit("Consignment")
    }
  }

  /**
   * Updates every consignment with that reference number; a null amount clears cod_amount.
   */
  public fun updateConsignmentCODAmountByReferenceNumber(cod_amount: Double?, reference_number: String) {
    driver.execute(37, """UPDATE Consignment SET cod_amount = ? WHERE reference_number = ?""", 2) {
      bindDouble(0, cod_amount)
      bindString(1, reference_number)
    }
    notifyQueries(37) { emit ->
      emit("Consignment")
    }
  }

  /**
   * Stores the list through the same adapter that insertConsignment uses for piece_status_list, so
   * both writes keep one stored format; null clears the column.
   */
  public fun updateConsignmentPiecesByReferenceNumber(piece_status_list: ArrayList<PieceObject>?, reference_number: String) {
    driver.execute(38, """UPDATE Consignment SET piece_status_list = ? WHERE reference_number = ?""", 2) {
      bindString(0, piece_status_list?.let { ConsignmentAdapter.piece_status_listAdapter.encode(it) })
      bindString(1, reference_number)
    }
    notifyQueries(38) { emit ->
      emit("Consignment")
    }
  }

  /**
   * Works like the piece update above, for hu_status_list.
   */
  public fun updateConsignmentPiecesByReferenceNumberHus(hu_status_list: ArrayList<PieceObject>?, reference_number: String) {
    driver.execute(39, """UPDATE Consignment SET hu_status_list = ? WHERE reference_number = ?""", 2) {
      bindString(0, hu_status_list?.let { ConsignmentAdapter.hu_status_listAdapter.encode(it) })
      bindString(1, reference_number)
    }
    notifyQueries(39) { emit ->
      emit("Consignment")
    }
  }

  /**
   * Sets the flag on every consignment of the task at once.
   */
  public fun setConsignmentUnloadedByTaskId(isUnloaded: Boolean?, taskId: String) {
    driver.execute(40, """UPDATE Consignment SET is_unloaded = ? WHERE task_id = ?""", 2) {
      bindBoolean(0, isUnloaded)
      bindString(1, taskId)
    }
    notifyQueries(40) { emit ->
      emit("Consignment")
    }
  }

  /**
   * The flag takes placeholder 0 and the reference numbers follow; two numbers give three
   * parameters. The SQL varies with the count, so execute gets a null statement number and no
   * cached statement, while the notice still uses number 41.
   */
  public fun updateQcStatusByReferenceNumbers(is_qc_checked: Boolean?, reference_number: Collection<String>) {
    val reference_numberIndexes = createArguments(count = reference_number.size)
    driver.execute(null, """UPDATE Consignment SET qc_status = ? WHERE reference_number IN $reference_numberIndexes""", 1 + reference_number.size) {
      var index = 0
      bindBoolean(index++, is_qc_checked)
      reference_number.forEach { bindString(index++, it) }
    }
    notifyQueries(41) { emit ->
      emit("Consignment")
    }
  }

  /**
   * Removes every consignment row.
   */
  public fun dropConsignmentTables() {
    driver.execute(42, """DELETE FROM Consignment""", 0)
    notifyQueries(42) { emit ->
      emit("Consignment")
    }
  }

  /**
   * Empties DeliverTransaction and notifies only that table's listeners.
   */
  public fun dropDeliverTransactionTables() {
    driver.execute(43, """DELETE FROM DeliverTransaction""", 0)
    notifyQueries(43) { emit ->
      emit("DeliverTransaction")
    }
  }

  /**
   * Records one task for batch syncing. reason is not in the column list, so a new or replacing
   * row holds the column's default there until updateTaskSyncStatus writes it.
   */
  public fun insertTaskForBatchwiseSyncing(transaction_id: String, task_id: String?, reference_number_to_show: String?, scan_time: String?, cn_count: Long?, sync_status: String?, should_retry: String?) {
    driver.execute(44, """INSERT OR REPLACE INTO BatchSyncTransaction(transactionId, task_id, reference_number_to_show, scan_time, cn_count, sync_status, should_retry) VALUES (?, ?, ?, ?, ?, ?, ?)""", 7) {
      bindString(0, transaction_id)
      bindString(1, task_id)
      bindString(2, reference_number_to_show)
      bindString(3, scan_time)
      bindLong(4, cn_count)
      bindString(5, sync_status)
      bindString(6, should_retry)
    }
    notifyQueries(44) { emit ->
      emit("BatchSyncTransaction")
    }
  }

  /**
   * Reads only the rows whose sync_status is the literal 'PENDING'; updateFailedTasksToPending
   * brings 'FAILED' rows back into this set.
   */
  public fun getTasksToSync(): Query<GetTasksToSync> = Query(45, arrayOf("BatchSyncTransaction"), driver, "AppDatabase.sq", "getTasksToSync",
      """SELECT transactionId, task_id, reference_number_to_show, scan_time, cn_count, sync_status, should_retry, reason FROM BatchSyncTransaction WHERE sync_status = 'PENDING'""", ::getTasksToSyncRow)

  /**
   * Returns every sync row regardless of status, with the same columns as getTasksToSync.
   */
  public fun getAllSyncTasks(): Query<GetAllSyncTasks> = Query(46, arrayOf("BatchSyncTransaction"), driver, "AppDatabase.sq", "getAllSyncTasks",
      """SELECT transactionId, task_id, reference_number_to_show, scan_time, cn_count, sync_status, should_retry, reason FROM BatchSyncTransaction""", ::getAllSyncTasksRow)

  /**
   * Both values must match; a null for either matches no row, since = NULL is never true.
   */
  public fun getAllTasksBySyncStatus(sync_status: String?, should_retry: String?): Query<GetAllTasksBySyncStatus> = SelectQuery(47, arrayOf("BatchSyncTransaction"), "getAllTasksBySyncStatus",
      """SELECT transactionId, task_id, reference_number_to_show, scan_time, cn_count, sync_status, should_retry, reason FROM BatchSyncTransaction WHERE sync_status = ? AND should_retry = ?""", 2, {
      bindString(0, sync_status)
      bindString(1, should_retry)
  }, ::getAllTasksBySyncStatusRow)

  /**
   * SUM over no rows, or over only NULL counts, gives NULL, so the mapped total can be null rather
   * than 0.
   */
  public fun getAllTaskCnCountBySyncStatus(sync_status: String?, should_retry: String?): Query<GetAllTaskCnCountBySyncStatus> = SelectQuery(48, arrayOf("BatchSyncTransaction"), "getAllTaskCnCountBySyncStatus",
      """SELECT SUM(cn_count) FROM BatchSyncTransaction WHERE sync_status = ? AND should_retry = ?""", 2, {
      bindString(0, sync_status)
      bindString(1, should_retry)
  }, ::getAllTaskCnCountBySyncStatusRow)

  /**
   * Counts the matching rows rather than summing cn_count; getAllTaskCnCountBySyncStatus gives
   * that sum.
   */
  public fun getSyncTasksCountBySyncStatus(sync_status: String?, should_retry: String?): Query<Long> = SelectQuery(49, arrayOf("BatchSyncTransaction"), "getSyncTasksCountBySyncStatus",
      """SELECT COUNT(*) FROM BatchSyncTransaction WHERE sync_status = ? AND should_retry = ?""", 2, {
      bindString(0, sync_status)
      bindString(1, should_retry)
  }, { cursor -> cursor.getLong(0)!! })

  /**
   * Updates every sync row of the task and writes remark into the reason column.
   */
  public fun updateTaskSyncStatus(should_retry: String?, sync_status: String?, remark: String?, task_id: String?) {
    driver.execute(50, """UPDATE BatchSyncTransaction SET should_retry = ?, sync_status = ?, reason = ? WHERE task_id = ?""", 4) {
      bindString(0, should_retry)
      bindString(1, sync_status)
      bindString(2, remark)
      bindString(3, task_id)
    }
    notifyQueries(50) { emit ->
      emit("BatchSyncTransaction")
    }
  }

  /**
   * Moves only 'FAILED' rows to 'PENDING'; rows in other states keep theirs.
   */
  public fun updateFailedTasksToPending() {
    driver.execute(51, """UPDATE BatchSyncTransaction SET sync_status = 'PENDING' WHERE sync_status = 'FAILED'""", 0)
    notifyQueries(51) { emit ->
      emit("BatchSyncTransaction")
    }
  }

  /**
   * Empties the batch-sync table.
   */
  public fun deleteAllTaskFromSyncTable() {
    driver.execute(52, """DELETE FROM BatchSyncTransaction""", 0)
    notifyQueries(52) { emit ->
      emit("BatchSyncTransaction")
    }
  }

  /**
   * Deletes the rows that match both values; nulls delete nothing.
   */
  public fun deleteTaskFromSyncTableBySyncStatus(sync_status: String?, should_retry: String?) {
    driver.execute(53, """DELETE FROM BatchSyncTransaction WHERE sync_status = ? AND should_retry = ?""", 2) {
      bindString(0, sync_status)
      bindString(1, should_retry)
    }
    notifyQueries(53) { emit ->
      emit("BatchSyncTransaction")
    }
  }

  /**
   * Also empties the batch-sync table, under its own statement number.
   */
  public fun dropBatchSyncTransactionDataTables() {
    driver.execute(54, """DELETE FROM BatchSyncTransaction""", 0)
    notifyQueries(54) { emit ->
      emit("BatchSyncTransaction")
    }
  }

  /**
   * Records one transaction; transactionId and foreignId are required and the other values may be
   * null.
   */
  public fun insertTransaction(transactionId: String, created: String?, updated: String?, retryLimit: Long?, foreignId: String, transactionStatus: String?, transactionType: String?) {
    driver.execute(55, """INSERT OR REPLACE INTO RiderAppTransacton(transactionId, created, updated, retryLimit, foreignId, transactionStatus, transactionType) VALUES (?, ?, ?, ?, ?, ?, ?)""", 7) {
      bindString(0, transactionId)
      bindString(1, created)
      bindString(2, updated)
      bindLong(3, retryLimit)
      bindString(4, foreignId)
      bindString(5, transactionStatus)
      bindString(6, transactionType)
    }
    notifyQueries(55) { emit ->
      emit("RiderAppTransacton")
    }
  }

  /**
   * Returns the transactions of one foreign id in one status. A null status matches none, unlike
   * fetchPendingTransactions, which switches to IS for null.
   */
  public fun isTransactionsExist(foreignId: String, transactionStatus: String?): Query<RiderAppTransacton> = SelectQuery(56, arrayOf("RiderAppTransacton"), "isTransactionsExist",
      """SELECT * FROM RiderAppTransacton WHERE foreignId = ? AND transactionStatus = ?""", 2, {
      bindString(0, foreignId)
      bindString(1, transactionStatus)
  }, ::riderAppTransactonRow)

  /**
   * Adds a transactionType match to the filter of isTransactionsExist.
   */
  public fun isTransactionsExistByStatus(foreignId: String, transactionType: String?, transactionStatus: String?): Query<RiderAppTransacton> = SelectQuery(57, arrayOf("RiderAppTransacton"), "isTransactionsExistByStatus",
      """SELECT * FROM RiderAppTransacton WHERE foreignId = ? AND transactionType = ? AND transactionStatus = ?""", 3, {
      bindString(0, foreignId)
      bindString(1, transactionType)
      bindString(2, transactionStatus)
  }, ::riderAppTransactonRow)

  /**
   * The type binds at index 0 and the statuses follow; for example, two statuses give three
   * parameters and an IN list of two placeholders.
   */
  public fun isTransactionsExistByType(transactionType: String?, transactionStatus: Collection<String>): Query<RiderAppTransacton> {
    val transactionStatusIndexes = createArguments(count = transactionStatus.size)
    return SelectQuery(null, arrayOf("RiderAppTransacton"), "isTransactionsExistByType",
        """SELECT * FROM RiderAppTransacton WHERE transactionType = ? AND transactionStatus IN $transactionStatusIndexes""", 1 + transactionStatus.size, {
      var index = 0
      bindString(index++, transactionType)
      transactionStatus.forEach { bindString(index++, it) }
    }, ::riderAppTransactonRow)
  }

  /**
   * Returns the transactions of one foreign id and type, in any status.
   */
  public fun findTransactions(foreignId: String, transactionType: String?): Query<RiderAppTransacton> = SelectQuery(58, arrayOf("RiderAppTransacton"), "findTransactions",
      """SELECT * FROM RiderAppTransacton WHERE foreignId = ? AND transactionType = ?""", 2, {
      bindString(0, foreignId)
      bindString(1, transactionType)
  }, ::riderAppTransactonRow)

  /**
   * Matches foreign id, type and status, under its own statement number.
   */
  public fun findPendingTransactions(foreignId: String, transactionType: String?, transactionStatus: String?): Query<RiderAppTransacton> = SelectQuery(59, arrayOf("RiderAppTransacton"), "findPendingTransactions",
      """SELECT * FROM RiderAppTransacton WHERE foreignId = ? AND transactionType = ? AND transactionStatus = ?""", 3, {
      bindString(0, foreignId)
      bindString(1, transactionType)
      bindString(2, transactionStatus)
  }, ::riderAppTransactonRow)

  /**
   * Deletes every transaction in the given status; null deletes nothing.
   */
  public fun removeSyncTransactions(transactionStatus: String?) {
    driver.execute(60, """DELETE FROM RiderAppTransacton WHERE transactionStatus = ?""", 1) {
      bindString(0, transactionStatus)
    }
    notifyQueries(60) { emit ->
      emit("RiderAppTransacton")
    }
  }

  /**
   * Deletes the one transaction with this id.
   */
  public fun removeTransactionsByTxId(transactionId: String) {
    driver.execute(61, """DELETE FROM RiderAppTransacton WHERE transactionId = ?""", 1) {
      bindString(0, transactionId)
    }
    notifyQueries(61) { emit ->
      emit("RiderAppTransacton")
    }
  }

  /**
   * Sets status and updated on every transaction that matches the foreign id and type, which may
   * be more than one row.
   */
  public fun updateTransactionsStatus(transactionStatus: String?, updated: String?, foreignId: String, transactionType: String?) {
    driver.execute(62, """UPDATE RiderAppTransacton SET transactionStatus = ?, updated = ? WHERE foreignId = ? AND transactionType = ?""", 4) {
      bindString(0, transactionStatus)
      bindString(1, updated)
      bindString(2, foreignId)
      bindString(3, transactionType)
    }
    notifyQueries(62) { emit ->
      emit("RiderAppTransacton")
    }
  }

  /**
   * Only rows in lower-case 'syncing' move to 'pending'; these values differ in case from the
   * 'PENDING' and 'FAILED' used in BatchSyncTransaction.
   */
  public fun updateSyncingTransactionToPending() {
    driver.execute(63, """UPDATE RiderAppTransacton SET transactionStatus = 'pending' WHERE transactionStatus = 'syncing'""", 0)
    notifyQueries(63) { emit ->
      emit("RiderAppTransacton")
    }
  }

  /**
   * Empties RiderAppTransacton.
   */
  public fun dropRiderAppTransactonTables() {
    driver.execute(64, """DELETE FROM RiderAppTransacton""", 0)
    notifyQueries(64) { emit ->
      emit("RiderAppTransacton")
    }
  }

  /**
   * Stores one reading row; image_not_taken binds as 1, 0 or NULL.
   */
  public fun insertKilometersTransaction(transactionId: String, timestamp: String?, reading: String?, type: String?, localPhotoPath: String?, image_not_taken: Boolean?) {
    driver.execute(65, """INSERT OR REPLACE INTO KmReadingTransaction(transactionId, timestamp, reading, type, localPhotoPath, image_not_taken) VALUES (?, ?, ?, ?, ?, ?)""", 6) {
      bindString(0, transactionId)
      bindString(1, timestamp)
      bindString(2, reading)
      bindString(3, type)
      bindString(4, localPhotoPath)
      bindBoolean(5, image_not_taken)
    }
    notifyQueries(65) { emit ->
      emit("KmReadingTransaction")
    }
  }

  /**
   * Returns all readings in whatever order SQLite reads them, since there is no ORDER BY.
   */
  public fun getKMReadingTransaction(): Query<KmReadingTransaction> = Query(66, arrayOf("KmReadingTransaction"), driver, "AppDatabase.sq", "getKMReadingTransaction",
      """SELECT * FROM KmReadingTransaction""", ::kmReadingTransactionRow)

  /**
   * Filters on type; a null type matches none.
   */
  public fun getKMReadingTransactionByType(type: String?): Query<KmReadingTransaction> = SelectQuery(67, arrayOf("KmReadingTransaction"), "getKMReadingTransactionByType",
      """SELECT * FROM KmReadingTransaction WHERE type = ?""", 1, {
      bindString(0, type)
  }, ::kmReadingTransactionRow)

  /**
   * Deletes one reading by its transaction id.
   */
  public fun deleteKMReadingTransaction(transactionId: String) {
    driver.execute(68, """DELETE FROM KmReadingTransaction WHERE transactionId = ?""", 1) {
      bindString(0, transactionId)
    }
    notifyQueries(68) { emit ->
      emit("KmReadingTransaction")
    }
  }

  /**
   * Empties KmReadingTransaction.
   */
  public fun dropKmReadingTransactionTables() {
    driver.execute(69, """DELETE FROM KmReadingTransaction""", 0)
    notifyQueries(69) { emit ->
      emit("KmReadingTransaction")
    }
  }

  /**
   * Stores one media record; the local and signed path values are kept as the given text, with no
   * adapter.
   */
  public fun insertMultiMediaTransactionWithForeignTransctionId(transactionId: String, timestamp: String?, foreignTransctionId: String?, mediaLocalPaths: String?, mediaSignedUrlPaths: String?, mediaType: String?, mediaSource: String?, mediaCount: Long?, flowType: String?) {
    driver.execute(70, """INSERT OR REPLACE INTO MultiMediaTransaction(transactionId, timestamp, foreignTransctionId, mediaLocalPaths, mediaSignedUrlPaths, mediaType, mediaSource, mediaCount, flowType) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)""", 9) {
      bindString(0, transactionId)
      bindString(1, timestamp)
      bindString(2, foreignTransctionId)
      bindString(3, mediaLocalPaths)
      bindString(4, mediaSignedUrlPaths)
      bindString(5, mediaType)
      bindString(6, mediaSource)
      bindLong(7, mediaCount)
      bindString(8, flowType)
    }
    notifyQueries(70) { emit ->
      emit("MultiMediaTransaction")
    }
  }

  /**
   * Returns every media row linked to one foreign transaction id; null matches none.
   */
  public fun getMultiMediaWithForeignTransctionId(foreignTransctionId: String?): Query<MultiMediaTransaction> = SelectQuery(71, arrayOf("MultiMediaTransaction"), "getMultiMediaWithForeignTransctionId",
      """SELECT * FROM MultiMediaTransaction WHERE foreignTransctionId = ?""", 1, {
      bindString(0, foreignTransctionId)
  }, ::multiMediaTransactionRow)

  /**
   * Returns every media row, unordered.
   */
  public fun getAllMultiMedia(): Query<MultiMediaTransaction> = Query(72, arrayOf("MultiMediaTransaction"), driver, "AppDatabase.sq", "getAllMultiMedia",
      """SELECT * FROM MultiMediaTransaction""", ::multiMediaTransactionRow)

  /**
   * Sets the signed path text on rows that match both the foreign id and the flow type; a null for
   * either updates nothing.
   */
  public fun updateMultiMediaSignedUrl(mediaSignedUrlPaths: String?, foreignTransctionId: String?, flowType: String?) {
    driver.execute(73, """UPDATE MultiMediaTransaction SET mediaSignedUrlPaths = ? WHERE foreignTransctionId = ? AND flowType = ?""", 3) {
      bindString(0, mediaSignedUrlPaths)
      bindString(1, foreignTransctionId)
      bindString(2, flowType)
    }
    notifyQueries(73) { emit ->
      emit("MultiMediaTransaction")
    }
  }

  /**
   * Deletes one media row by its transaction id.
   */
  public fun deleteMultiMediaByTransctionId(transactionId: String) {
    driver.execute(74, """DELETE FROM MultiMediaTransaction WHERE transactionId = ?""", 1) {
      bindString(0, transactionId)
    }
    notifyQueries(74) { emit ->
      emit("MultiMediaTransaction")
    }
  }

  /**
   * Empties MultiMediaTransaction.
   */
  public fun dropMultiMediaTransactionTables() {
    driver.execute(75, """DELETE FROM MultiMediaTransaction""", 0)
    notifyQueries(75) { emit ->
      emit("MultiMediaTransaction")
    }
  }

  /**
   * Writes one upload body of 68 columns in column-list order. paymentDetails,
   * pickedUpChildConsignments and attemptProofMapping are encoded through
   * TaskUploadRequestDataAdapter, and the flags bind as 1, 0 or NULL.
   */
  public fun insertTaskUploadRequestData(TaskUploadRequestData: TaskUploadRequestData) {
    driver.execute(76, """INSERT OR REPLACE INTO TaskUploadRequestData(request_id, created, updated, task_id, worker_id, transaction_id, time_stamp, acceptance_time, referenceNumber, receiver_relation, receiver_relation_id, receiver_relation_phone_number, receiver_name, reason, reason_id, status, photoPath, kycPhotoPath, signaturePath, lat, lng, accuracy, locationCapturedAt, addressType, addressTypeId, workerComment, totalAmount, paymentDetails, pickedUpChildConsignments, attemptProofMapping, receiverPhone, kycTypeId, kycNumber, isUpdatedThroughSMS, deliveryTimeslotStart, deliveryTimeslotEnd, rescheduledDate, timeSlot, tripId, premiseImagePath, drsImagePath, paymentTransactionId, codCollectionMode, lateDeliveryReasonCode, lateDeliveryReason, partialDeliveryReasonCode, partialDeliveryReason, tdsPercentage, tanNo, skipSmsReasonId, skipSmsReasonName, deliveryShippingCharges, otp, efficacyRate, selectedFailedPodConfig, scan_time, deliveryTimeSlot, isPieceWiseNdrFlow, isFromReasonScreen, efficacyAcceptableFlag, isPremiseTaken, isDrsTaken, isPodTaken, isScdTaken, isPartialDelivery, is_self, is_retained, task_reference_number)
        VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)""", 68) {
      bindString(0, TaskUploadRequestData.request_id)
      bindString(1, TaskUploadRequestData.created)
      bindString(2, TaskUploadRequestData.updated)
      bindString(3, TaskUploadRequestData.task_id)
      bindString(4, TaskUploadRequestData.worker_id)
      bindString(5, TaskUploadRequestData.transaction_id)
      bindString(6, TaskUploadRequestData.time_stamp)
      bindString(7, TaskUploadRequestData.acceptance_time)
      bindString(8, TaskUploadRequestData.referenceNumber)
      bindString(9, TaskUploadRequestData.receiver_relation)
      bindString(10, TaskUploadRequestData.receiver_relation_id)
      bindString(11, TaskUploadRequestData.receiver_relation_phone_number)
      bindString(12, TaskUploadRequestData.receiver_name)
      bindString(13, TaskUploadRequestData.reason)
      bindString(14, TaskUploadRequestData.reason_id)
      bindString(15, TaskUploadRequestData.status)
      bindString(16, TaskUploadRequestData.photoPath)
      bindString(17, TaskUploadRequestData.kycPhotoPath)
      bindString(18, TaskUploadRequestData.signaturePath)
      bindString(19, TaskUploadRequestData.lat)
      bindString(20, TaskUploadRequestData.lng)
      bindString(21, TaskUploadRequestData.accuracy)
      bindString(22, TaskUploadRequestData.locationCapturedAt)
      bindString(23, TaskUploadRequestData.addressType)
      bindString(24, TaskUploadRequestData.addressTypeId)
      bindString(25, TaskUploadRequestData.workerComment)
      bindString(26, TaskUploadRequestData.totalAmount)
      bindString(27, TaskUploadRequestData.paymentDetails?.let { TaskUploadRequestDataAdapter.paymentDetailsAdapter.encode(it) })
      bindString(28, TaskUploadRequestData.pickedUpChildConsignments?.let { TaskUploadRequestDataAdapter.pickedUpChildConsignmentsAdapter.encode(it) })
      bindString(29, TaskUploadRequestData.attemptProofMapping?.let { TaskUploadRequestDataAdapter.attemptProofMappingAdapter.encode(it) })
      bindString(30, TaskUploadRequestData.receiverPhone)
      bindString(31, TaskUploadRequestData.kycTypeId)
      bindString(32, TaskUploadRequestData.kycNumber)
      bindString(33, TaskUploadRequestData.isUpdatedThroughSMS)
      bindString(34, TaskUploadRequestData.deliveryTimeslotStart)
      bindString(35, TaskUploadRequestData.deliveryTimeslotEnd)
      bindString(36, TaskUploadRequestData.rescheduledDate)
      bindString(37, TaskUploadRequestData.timeSlot)
      bindString(38, TaskUploadRequestData.tripId)
      bindString(39, TaskUploadRequestData.premiseImagePath)
      bindString(40, TaskUploadRequestData.drsImagePath)
      bindString(41, TaskUploadRequestData.paymentTransactionId)
      bindString(42, TaskUploadRequestData.codCollectionMode)
      bindString(43, TaskUploadRequestData.lateDeliveryReasonCode)
      bindString(44, TaskUploadRequestData.lateDeliveryReason)
      bindString(45, TaskUploadRequestData.partialDeliveryReasonCode)
      bindString(46, TaskUploadRequestData.partialDeliveryReason)
      bindString(47, TaskUploadRequestData.tdsPercentage)
      bindString(48, TaskUploadRequestData.tanNo)
      bindString(49, TaskUploadRequestData.skipSmsReasonId)
      bindString(50, TaskUploadRequestData.skipSmsReasonName)
      bindString(51, TaskUploadRequestData.deliveryShippingCharges)
      bindString(52, TaskUploadRequestData.otp)
      bindString(53, TaskUploadRequestData.efficacyRate)
      bindString(54, TaskUploadRequestData.selectedFailedPodConfig)
      bindString(55, TaskUploadRequestData.scan_time)
      bindString(56, TaskUploadRequestData.deliveryTimeSlot)
      bindBoolean(57, TaskUploadRequestData.isPieceWiseNdrFlow)
      bindBoolean(58, TaskUploadRequestData.isFromReasonScreen)
      bindBoolean(59, TaskUploadRequestData.efficacyAcceptableFlag)
      bindBoolean(60, TaskUploadRequestData.isPremiseTaken)
      bindBoolean(61, TaskUploadRequestData.isDrsTaken)
      bindBoolean(62, TaskUploadRequestData.isPodTaken)
      bindBoolean(63, TaskUploadRequestData.isScdTaken)
      bindBoolean(64, TaskUploadRequestData.isPartialDelivery)
      bindBoolean(65, TaskUploadRequestData.is_self)
      bindBoolean(66, TaskUploadRequestData.is_retained)
      bindString(67, TaskUploadRequestData.task_reference_number)
    }
    notifyQueries(76) { emit ->
      emit("TaskUploadRequestData")
    }
  }
  /**
   * Returns every stored upload body for the task.
   */
  public fun findTaskRequestBodyByTaskId(task_id: String): Query<TaskUploadRequestData> = SelectQuery(77, arrayOf("TaskUploadRequestData"), "findTaskRequestBodyByTaskId",
      """SELECT * FROM TaskUploadRequestData WHERE task_id = ?""", 1, {
      bindString(0, task_id)
  }, ::taskUploadRequestDataRow)

  /**
   * Deletes every upload body of the task.
   */
  public fun deleteTaskUploadRequestDataByTaskId(task_id: String) {
    driver.execute(78, """DELETE FROM TaskUploadRequestData WHERE task_id = ?""", 1) {
      bindString(0, task_id)
    }
    notifyQueries(78) { emit ->
      emit("TaskUploadRequestData")
    }
  }

  /**
   * Empties TaskUploadRequestData.
   */
  public fun dropTaskUploadRequestDataTables() {
    driver.execute(79, """DELETE FROM TaskUploadRequestData""", 0)
    notifyQueries(79) { emit ->
      emit("TaskUploadRequestData")
    }
  }

  // Every task query reads its rows through the task cursor mapper and factory beside this class.
  private fun taskRow(cursor: SqlCursor): Task = OpenTasksCursorMapper(OpenTasksTaskFactory, this).invoke(cursor) as Task

  /**
   * Builds the mapper for each row it reads, passing this class in, and casts the result to
   * Consignment.
   */
  private fun consignmentRow(cursor: SqlCursor): Consignment =
      ConsignmentForTaskCursorMapper(ConsignmentByReferenceNumberRowMapper, this).invoke(cursor) as Consignment
  /**
   * Builds the mapper for each row it reads, passing this class in, and casts the result to
   * TaskUploadRequestData.
   */
  private fun taskUploadRequestDataRow(cursor: SqlCursor): TaskUploadRequestData =
      FindTaskRequestBodyMapper(FindTaskRequestBodyRowMapper, this).invoke(cursor) as TaskUploadRequestData
  /**
   * Reads by position in the table's column order, which is what SELECT * returns; only
   * transactionId, at index 0, is asserted non-null.
   */
  private fun kmReadingTransactionRow(cursor: SqlCursor): KmReadingTransaction = KmReadingTransaction(
      cursor.getString(0)!!,
      cursor.getString(1),
      cursor.getString(2),
      cursor.getString(3),
      cursor.getString(4),
      cursor.getBoolean(5),
  )
  /**
   * Reads by position in the table's column order; index 7 is read as a Long and only index 0 is
   * asserted non-null.
   */
  private fun multiMediaTransactionRow(cursor: SqlCursor): MultiMediaTransaction = MultiMediaTransaction(
      cursor.getString(0)!!,
      cursor.getString(1),
      cursor.getString(2),
      cursor.getString(3),
      cursor.getString(4),
      cursor.getString(5),
      cursor.getString(6),
      cursor.getLong(7),
      cursor.getString(8),
  )
  /**
   * Indexes 0 and 4 are asserted non-null, matching the two required parameters of
   * insertTransaction.
   */
  private fun riderAppTransactonRow(cursor: SqlCursor): RiderAppTransacton = RiderAppTransacton(
      cursor.getString(0)!!,
      cursor.getString(1),
      cursor.getString(2),
      cursor.getLong(3),
      cursor.getString(4)!!,
      cursor.getString(5),
      cursor.getString(6),
  )
  private fun batchSyncTransactionRow(cursor: SqlCursor): BatchSyncTransaction = BatchSyncTransaction(
      cursor.getString(0)!!,
      cursor.getString(1),
      cursor.getString(2),
      cursor.getString(3),
      cursor.getLong(4),
      cursor.getString(5),
      cursor.getString(6),
      cursor.getString(7),
  )
  /**
   * config_hash may be NULL, so it is read without !!.
   */
  private fun getAllConfigHashesRow(cursor: SqlCursor): GetAllConfigHashes = GetAllConfigHashes(
      cursor.getString(0),
  )
  /**
   * Uses the same column order as the explicit select in getAllSyncTasks, with reason last at
   * index 7.
   */
  private fun getAllSyncTasksRow(cursor: SqlCursor): GetAllSyncTasks = GetAllSyncTasks(
      cursor.getString(0)!!,
      cursor.getString(1),
      cursor.getString(2),
      cursor.getString(3),
      cursor.getLong(4),
      cursor.getString(5),
      cursor.getString(6),
      cursor.getString(7),
  )
  /**
   * getDouble reads the SUM, which stays null when no rows matched.
   */
  private fun getAllTaskCnCountBySyncStatusRow(cursor: SqlCursor): GetAllTaskCnCountBySyncStatus = GetAllTaskCnCountBySyncStatus(
      cursor.getDouble(0),
  )
  /**
   * Index 7 is reason, listed last in the explicit select.
   */
  private fun getAllTasksBySyncStatusRow(cursor: SqlCursor): GetAllTasksBySyncStatus = GetAllTasksBySyncStatus(
      cursor.getString(0)!!,
      cursor.getString(1),
      cursor.getString(2),
      cursor.getString(3),
      cursor.getLong(4),
      cursor.getString(5),
      cursor.getString(6),
      cursor.getString(7),
  )
  /**
   * reference_number may be NULL, so it is read without !!.
   */
  private fun getReferenceNumbersByIdRow(cursor: SqlCursor): GetReferenceNumbersById = GetReferenceNumbersById(
      cursor.getString(0),
  )
  /**
   * Uses the same column order as the select in getTasksToSync.
   */
  private fun getTasksToSyncRow(cursor: SqlCursor): GetTasksToSync = GetTasksToSync(
      cursor.getString(0)!!,
      cursor.getString(1),
      cursor.getString(2),
      cursor.getString(3),
      cursor.getLong(4),
      cursor.getString(5),
      cursor.getString(6),
      cursor.getString(7),
  )

  /** Stores only the id, task, pieces and reference number of the consignment. */
  public fun insertReducedConsignments(Consignment: Consignment) {
    // Only four columns are bound. Because OR REPLACE removes a clashing row before inserting, an
    // existing full consignment with the same key loses its other columns to their defaults.
    driver.execute(1000, """INSERT OR REPLACE INTO Consignment(consignment_id, task_id, pieces_detail, reference_number)
        VALUES (?, ?, ?, ?)""", 4) {
      bindString(0, Consignment.consignment_id)
      bindString(1, Consignment.task_id)
      bindString(2, Consignment.pieces_detail?.let { ConsignmentAdapter.pieces_detailAdapter.encode(it) })
      bindString(3, Consignment.reference_number)
    }
    // Statement number 1000 keeps this statement's cache slot apart from the numbered statements
    // above.
    notifyQueries(1000) { emit ->
      emit("Consignment")
    }
  }

  /** A null transaction type matches the rows whose type is NULL. */
  public fun fetchPendingTransactions(transactionType: String?, transactionStatus: String?): Query<RiderAppTransacton> =
    SelectQuery(null, arrayOf("RiderAppTransacton"), "fetchPendingTransactions",
        """SELECT * FROM RiderAppTransacton WHERE transactionType ${ if (transactionType == null) "IS" else "=" } ? AND transactionStatus ${ if (transactionStatus == null) "IS" else "=" } ? ORDER BY created""", 2, {
      bindString(0, transactionType)
      bindString(1, transactionStatus)
    }, ::riderAppTransactonRow)

  /**
   * A Query that sends its SQL to the driver on every execute and subscribes its listeners to the
   * tables it reads.
   */
  private inner class SelectQuery<out T : Any>(
    private val identifier: Int?,
    private val tables: Array<String>,
    private val label: String,
    private val sql: String,
    private val parameters: Int,
    private val binders: SqlPreparedStatement.() -> Unit,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    // Registers for every table the query reads, so notifyQueries on any of them tells the
    // listener to re-run.
    override fun addListener(listener: Query.Listener) {
      driver.addListener(*tables, listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener(*tables, listener = listener)
    }

    // A null identifier makes the driver prepare the SQL each time instead of reusing a cached
    // statement.
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
      driver.executeQuery(identifier, sql, mapper, parameters, binders)

    // Names the query by file and label when it is logged or printed.
    override fun toString(): String = "AppDatabase.sq:$label"
  }
}
