/*
 * Writes every column of one Task row into an insert statement's parameters, numbered from zero in
 * the order the statement's placeholders expect. Plain columns are bound directly. Columns holding
 * richer values are first turned into their stored Long or String form by the matching column
 * adapter, reached through the queries object. The binder holds no state beyond the row and the
 * queries object, so invoking the same instance again binds the same row.
 */
package io.garlafen.mobileapp.db

import app.cash.sqldelight.db.SqlPreparedStatement

/** Binds the columns of a [Task] row for the insert statement. */
internal class TaskInsertBinder(
    private val task: Task,
    private val queries: AppDatabaseQueries
) : (SqlPreparedStatement) -> Unit {
    /**
     * Indices 0 to 79 give 80 parameters. Inserting, removing or reordering a column means
     * renumbering every later bind and keeping it in step with the statement's column list, or
     * values land in the wrong columns.
     */
    override fun invoke(execute: SqlPreparedStatement) {
        execute.bindString(0, task.task_id)
        execute.bindBoolean(1, task.is_cod)
        execute.bindString(2, task.cod_collection_mode)
        execute.bindString(3, task.cod_amount)
        execute.bindString(4, task.reference_number)
        execute.bindString(5, task.service_type_id)
        execute.bindString(6, task.service_type)
        execute.bindString(7, task.service_type_name)
        // Nullable adapted columns use ?.let, so a null field binds SQL NULL without calling the
        // adapter, while a present attempt_count is encoded to a Long first.
        execute.bindLong(8, task.attempt_count?.let { queries.TaskAdapter.attempt_countAdapter.encode(it) })
        execute.bindLong(9, task.num_pieces?.let { queries.TaskAdapter.num_piecesAdapter.encode(it) })
        // location and ocr_location are encoded to Strings by their adapters before binding.
        execute.bindString(10, task.location?.let { queries.TaskAdapter.locationAdapter.encode(it) })
        execute.bindString(11, task.ocr_location?.let { queries.TaskAdapter.ocr_locationAdapter.encode(it) })
        execute.bindString(12, task.address_line_1)
        execute.bindString(13, task.address_line_2)
        execute.bindString(14, task.address_line_3)
        execute.bindString(15, task.address_line_4)
        execute.bindString(16, task.app_transaction_mode)
        execute.bindString(17, task.arrival_time)
        execute.bindBoolean(18, task.allow_number_masking)
        execute.bindString(19, task.assigned_time_slot_end)
        execute.bindString(20, task.assigned_time_slot_start)
        execute.bindString(21, task.completion_time)
        execute.bindString(22, task.consignment_status)
        execute.bindString(23, task.consignmentcount)
        execute.bindString(24, task.customer_category)
        execute.bindString(25, task.customer_code)
        execute.bindString(26, task.customer_name)
        execute.bindString(27, task.delivery_time_slot)
        execute.bindString(28, task.enable_copy_option_normal_pickup)
        execute.bindString(29, task.is_active)
        execute.bindBoolean(30, task.is_rescheduled)
        execute.bindBoolean(31, task.is_reverse)
        execute.bindString(32, task.items_count)
        // lat and lng are bound as doubles directly, with no adapter involved.
        execute.bindDouble(33, task.lat)
        execute.bindString(34, task.linked_task_id)
        execute.bindString(35, task.linked_task_type)
        execute.bindDouble(36, task.lng)
        execute.bindString(37, task.new_consignment_count)
        execute.bindString(38, task.old_consignment_count)
        execute.bindString(39, task.otp)
        execute.bindString(40, task.scan_time)
        execute.bindString(41, task.show_shipping_charge)
        execute.bindString(42, task.street_number)
        execute.bindString(43, task.tag_to_show)
        execute.bindString(44, task.priority)
        execute.bindString(45, task.task_reference_number)
        execute.bindString(46, task.task_status)
        execute.bindString(47, task.task_type)
        // time_slot_end and time_slot_start are bound as raw Longs with no adapter, unlike
        // default_pos and self_sort_pos further down.
        execute.bindLong(48, task.time_slot_end)
        execute.bindLong(49, task.time_slot_start)
        execute.bindDouble(50, task.worker_credits)
        execute.bindString(51, task.worker_phone)
        execute.bindString(52, task.pay_basis)
        execute.bindString(53, task.customer_id)
        execute.bindString(54, task.load_type)
        execute.bindBoolean(55, task.is_pre_assigned)
        execute.bindString(56, task.data_type)
        execute.bindString(57, task.arrival_lat)
        execute.bindString(58, task.arrival_lng)
        execute.bindString(59, task.config_hash)
        // default_pos and self_sort_pos go through their adapters to a Long, so the adapter
        // decides the number that is stored.
        execute.bindLong(60, task.default_pos?.let { queries.TaskAdapter.default_posAdapter.encode(it) })
        execute.bindLong(61, task.self_sort_pos?.let { queries.TaskAdapter.self_sort_posAdapter.encode(it) })
        execute.bindLong(62, task.selection_time)
        // otpHistory and extraDetails are encoded to Strings by their adapters; a null value skips
        // encoding and binds NULL.
        execute.bindString(63, task.otpHistory?.let { queries.TaskAdapter.otpHistoryAdapter.encode(it) })
        execute.bindString(64, task.extraDetails?.let { queries.TaskAdapter.extraDetailsAdapter.encode(it) })
        execute.bindString(65, task.pickupAddressLine1)
        execute.bindString(66, task.pickupAddressLine2)
        execute.bindString(67, task.pickupCity)
        execute.bindString(68, task.pickupState)
        execute.bindString(69, task.pickupPinCode)
        execute.bindString(70, task.pickupContactNumber)
        execute.bindString(71, task.pickupName)
        execute.bindString(72, task.textColor)
        execute.bindString(73, task.bgColor)
        execute.bindString(74, task.weight)
        execute.bindString(75, task.pickupType)
        execute.bindString(76, task.qcDetails)
        // The previous task image and video lists are encoded to Strings the same way, while the
        // worker comment after them is bound as is.
        execute.bindString(77, task.previousTaskImages?.let { queries.TaskAdapter.previousTaskImagesAdapter.encode(it) })
        execute.bindString(78, task.previousTaskVideos?.let { queries.TaskAdapter.previousTaskVideosAdapter.encode(it) })
        execute.bindString(79, task.previousTaskWorkerComment)
    }
}
