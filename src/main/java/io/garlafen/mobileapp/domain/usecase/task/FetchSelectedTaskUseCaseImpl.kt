/*
 * Answers a request for the currently selected task by reading two keys from the local store and,
 * whenever it succeeds, returning a placeholder TaskModel built in memory instead of one loaded
 * from a repository. invoke reads the stored reference number and task type, and returns the
 * placeholder when either is null or empty or when the type equals "delivery". Any other type
 * falls through to the catch block. Exceptions are logged, printed and turned into an error result
 * by extractError. createMockTaskModel keeps no state and builds a new object on each call, so
 * callers never share one instance.
 */
package io.garlafen.mobileapp.domain.usecase.task

import com.garlafen.ondemand.core.framework.logger.Logger
import com.garlafen.ondemand.core.framework.network.UseCaseResult
import com.garlafen.ondemand.core.framework.network.extractError
import com.garlafen.ondemand.core.interactor.LocalStore
import io.garlafen.mobileapp.interactor.model.ConsignmentModel
import io.garlafen.mobileapp.interactor.model.Location
import io.garlafen.mobileapp.interactor.model.TaskModel
import io.garlafen.mobileapp.interactor.repository.task.TaskRepository
import io.garlafen.mobileapp.interactor.usecase.task.FetchSelectedTaskUseCase

/**
 * Use case behind FetchSelectedTaskUseCase; it holds a LocalStore for the selection keys and a
 * TaskRepository, and its result depends only on the two stored strings.
 */
@Deprecated(message = "Not in use, remove")
class FetchSelectedTaskUseCaseImpl(
    private val localStore: LocalStore,
    private val deliveryTaskRepository: TaskRepository
) : FetchSelectedTaskUseCase {

    /**
     * Takes no input because the selection is read from the local store, so a screen must have
     * written both keys beforehand for the non-placeholder branches to be reached.
     */
    override suspend fun invoke(

    ): UseCaseResult<FetchSelectedTaskUseCase.Output> {

        // The whole body sits in one try so that both store reads and the final cast report
        // failure through the same UseCaseResult error path instead of throwing to the caller.
        return try {
            // Fetch task reference number and task type from local storage
            var selectedTaskRefNo = localStore.getValue<String?>("SELECTED_TASK_REFERENCE_NUMBER", null)
            // Both reads default to null, so a missing key and a stored empty string are handled
            // alike by the check below.
            val selectedTaskType = localStore.getValue<String?>("SELECTED_TASK_TYPE", null)

            // Check if the task reference number or task type is empty or null
            if (selectedTaskRefNo.isNullOrEmpty() || selectedTaskType.isNullOrEmpty()) {
                // If empty, return a mock task wrapped in a FetchSelectedTaskUseCase.Output
                return UseCaseResult.success(FetchSelectedTaskUseCase.Output(createMockTaskModel()))
            }

            // The comparison is exact and case-sensitive: "delivery" matches, while "DELIVERY" or
            // "Delivery" does not and reaches the final statement.
            if (selectedTaskType == "delivery") {
                // For delivery tasks, return a mock task wrapped in a FetchSelectedTaskUseCase.Output
                return UseCaseResult.success(FetchSelectedTaskUseCase.Output(createMockTaskModel()))
            }

            // Other task types are not supported: the cast fails and the error path is taken
            UseCaseResult.success(Unit as FetchSelectedTaskUseCase.Output)
        } catch (e: Exception) {
            // Log the error and return it as a UseCaseResult
            Logger.e("UseCaseResultError","error -> $e")
            // The exception is both logged through Logger and printed, then handed to
            // extractError, which supplies the value the catch block returns.
            e.printStackTrace()
           // The outer cast below is needed because this branch's type differs from the success
           // branch's type, and the function must return UseCaseResult of Output.
           extractError(e)
        } as UseCaseResult<FetchSelectedTaskUseCase.Output>
    }

    // Method to create a mock TaskModel
    private fun createMockTaskModel(): TaskModel {
        // Most string fields get their own field name as the value, so any screen showing this
        // task displays those names literally.
        val taskModel = TaskModel()
        taskModel.task_id = "task_id"
        taskModel.address_line_1 = "address_line_1"
        taskModel.address_line_2 = "address_line_2"
        taskModel.address_line_3 = "address_line_3"
        taskModel.address_line_4 = "address_line_4"
        taskModel.app_transaction_mode = "app_transaction_mode"
        taskModel.arrival_time = "arrival_time"
        // Flags for masking, rescheduling and reversal are all false, so UI paths keyed on them
        // take their default branch.
        taskModel.allow_number_masking = false
        taskModel.assigned_time_slot_end = "assigned_time_slot_end"
        taskModel.assigned_time_slot_start = "assigned_time_slot_start"
        taskModel.completion_time = "completion_time"
        taskModel.consignment_status = "consignment_status"
        taskModel.consignmentcount = "consignmentcount"
        taskModel.customer_category = "customer_category"
        taskModel.customer_code = "customer_code"
        taskModel.customer_name = "customer_name"
        taskModel.delivery_time_slot = "delivery_time_slot"
        taskModel.enable_copy_option_normal_pickup = "enable_copy_option_normal_pickup"
        // is_active is a String here, so it holds "true" as text and not a Boolean.
        taskModel.is_active = "true"
        taskModel.is_rescheduled = false
        taskModel.is_reverse = false
        taskModel.items_count = "items_count"
        // lat and lng are fixed at 17.0002 and 23.0001, so any map or distance logic gets the same
        // point on every call.
        taskModel.lat = 17.0002
        taskModel.linked_task_id = "linked_task_id"
        taskModel.linked_task_type = "linked_task_type"
        taskModel.lng = 23.0001
        taskModel.new_consignment_count = "new_consignment_count"
        taskModel.old_consignment_count = "old_consignment_count"
        taskModel.otp = "otp"
        taskModel.scan_time = "scan_time"
        taskModel.show_shipping_charge = "show_shipping_charge"
        taskModel.street_number = "street_number"
        taskModel.tag_to_show = "tag_to_show"
        taskModel.priority = "priority"
        taskModel.task_reference_number = "task_reference_number"
        // task_type is "delivery", the same value invoke tests for, and the status starts as
        // "created".
        taskModel.task_status = "created"
        taskModel.task_type = "delivery"
        // Both time-slot bounds are 0L, so the start and end of the slot are the same instant.
        taskModel.time_slot_end = 0L
        taskModel.time_slot_start = 0L
        taskModel.worker_credits = 1.0
        taskModel.worker_phone = "worker_phone"
        taskModel.pay_basis = "pay_basis"
        taskModel.customer_id = "customer_id"
        taskModel.load_type = "load_type"

        // Exactly one consignment is built and attached below, so consumers that iterate
        // consignments see a list of size one.
        val consignmentModel = ConsignmentModel()
        consignmentModel.consignment_id = "consignment_id"
        consignmentModel.attempt_count = 0
        consignmentModel.bg_color = "bg_color"
        consignmentModel.booking_type = "booking_type"
        consignmentModel.cash_collection_time = "cash_collection_time"
        // The consignment is marked cash-on-delivery with 10.0 to collect, while the FOD amount,
        // duty, final amount and VAT are all the string "1.0".
        consignmentModel.cod_amount = 10.0
        consignmentModel.cod_collection_mode = "cod_collection_mode"
        consignmentModel.cod_favor_of = "cod_favor_of"
        consignmentModel.cod_fod = "cod_fod"
        consignmentModel.cod_fod_amount = "1.0"
        consignmentModel.consignment_status = "consignment_status"
        consignmentModel.consignment_type = "consignment_type"
        consignmentModel.currency = "currency"
        consignmentModel.customer_name = "customer_name"
        consignmentModel.customer_reference_number = "customer_reference_number"
        consignmentModel.declared_currency = "declared_currency"
        consignmentModel.declared_value = 10.0
        consignmentModel.delivery_failure_reason = "delivery_failure_reason"
        consignmentModel.description = "description"
        // Origin and destination are default Location objects; their contents depend on Location's
        // own defaults.
        consignmentModel.destination_location = Location()
        consignmentModel.duty_charges = "1.0"
        consignmentModel.expected_delivery_date = "expected_delivery_date"
        consignmentModel.final_amount = "1.0"
        consignmentModel.geocoded_destination_address = "geocoded_destination_address"
        consignmentModel.geofence_delivery_radius = 1
        consignmentModel.invoice_url = "invoice_url"
        consignmentModel.invoice_link = "invoice_link"
        // Every list field is set to a new empty ArrayList, so code that reads them gets an empty
        // list instead of null.
        consignmentModel.document_list = arrayListOf()
        consignmentModel.document_link = "document_link"
        consignmentModel.geofence_reattempt1_radius = 1
        consignmentModel.geofence_reattempt2_radius =1
        consignmentModel.geofence_undelivered_radius = 1
        consignmentModel.given_payment_details = "given_payment_details"
        consignmentModel.height = 0.0
        consignmentModel.hub_arrival_time = "hub_arrival_time"
        consignmentModel.hub_type = "hub_type"
        consignmentModel.is_bulk = "is_bulk"
        consignmentModel.is_cod = true
        consignmentModel.is_fod = false
        consignmentModel.is_packaging_required = false
        consignmentModel.is_partial_delivery = false
        consignmentModel.is_vip = "is_vip"
        consignmentModel.kirana_hub_code = "kirana_hub_code"
        consignmentModel.length = 0.0
        consignmentModel.makeline_time = "makeline_time"
        consignmentModel.movement_type = "movement_type"
        consignmentModel.notes = "notes"
        consignmentModel.num_pieces = "num_pieces"
        consignmentModel.order_number = "order_number"
        consignmentModel.order_promise_start_time_ondemand = "order_promise_start_time_ondemand"
        consignmentModel.order_type = "order_type"
        consignmentModel.origin_location = Location()
        consignmentModel.pay_basis = "pay_basis"
        consignmentModel.pieces_detail = arrayListOf()
        consignmentModel.priority = "priority"
        consignmentModel.product_type_id = "product_type_id"
        consignmentModel.qc_status = false
        consignmentModel.quality_check_image_list = arrayListOf()
        consignmentModel.raven_link = "raven_link"
        consignmentModel.reference_image_url = "reference_image_url"
        consignmentModel.reference_number = "reference_number"
        consignmentModel.replacement_order = "replacement_order"
        consignmentModel.rescheduled_date = "rescheduled_date"
        consignmentModel.scheduled_at = "scheduled_at"
        consignmentModel.service_type_id = "service_type_id"
        consignmentModel.service_type_name = "service_type_name"
        // shipping_charges is an integer 100, unlike the other money fields, which are Doubles or
        // Strings.
        consignmentModel.shipping_charges = 100
        consignmentModel.text_color = "text_color"
        consignmentModel.type_of_delivery = "type_of_delivery"
        consignmentModel.vat_charge = "1.0"
        consignmentModel.verify_otp_on_delivery = "verify_otp_on_delivery"
        consignmentModel.weight = 0.0
        consignmentModel.width = 0.0
        consignmentModel.piece_status_list = arrayListOf()
        consignmentModel.consignment_hu_data = arrayListOf()
        consignmentModel.hu_status_list = arrayListOf()

        // The consignment is wrapped in a new one-element ArrayList owned by this task.
        taskModel.consignments = arrayListOf(consignmentModel)

        return taskModel
    }
}
