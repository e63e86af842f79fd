/*
 * Builds a Task from 80 values given in a fixed order, either as typed parameters or packed into
 * one untyped array. The vararg invoke checks that there are 80 values and casts each slot to the
 * type of the parameter at the same index. It then calls the typed invoke, which passes the values
 * unchanged, and in the same order, to the Task constructor. Because the object implements
 * FunctionN, it can be called through a FunctionN reference with a spread array, such as the one a
 * cursor mapper fills from a SqlCursor row. The object holds no state, so one instance serves
 * every call.
 */
package io.garlafen.mobileapp.db

import io.garlafen.mobileapp.interactor.model.Location
import io.garlafen.mobileapp.interactor.model.OtpHistory
import io.garlafen.mobileapp.interactor.model.TaskExtraDetails
import kotlin.jvm.functions.FunctionN

/**
 * FunctionN is the Kotlin JVM interface for functions with more than 22 parameters, which 80
 * exceeds. As an object it has a single shared instance with nothing to set up.
 */
internal object PrioritySortTaskMapper : FunctionN<Task>{
    /**
     * Reports the parameter count to FunctionN callers. It must stay equal to the size check in
     * the vararg invoke and to the number of parameters of the typed invoke, or callers that size
     * their arrays from arity would be rejected.
     */
    override val arity: Int
        get() = 80

    /**
     * Each parameter maps by position onto the Task constructor call below. Only id is non-null;
     * every other value may be null and is passed through as is. Since Task is called
     * positionally, moving or inserting a parameter here without the same change in the call would
     * compile whenever neighbouring types match, and would store values in the wrong fields.
     */
    operator fun invoke (
        id: String,
        completed: Boolean?,
        hub_ref: String?,
        action: String?,
        batch_id: String?,
        event_id: String?,
        decrypted_cod: String?,
        reference_number: String?,
        attempt_count: Int?,
        num_pieces: Int?,
        location: Location?,
        ocr_location: Location?,
        drs_number: String?,
        contact_number: String?,
        booking_number: String?,
        inscan_code: String?,
        current_location: String?,
        origin_code: String?,
        use_current_location: Boolean?,
        destination_code: String?,
        created_at: String?,
        text: String?,
        priority_level: String?,
        segregation_label: String?,
        scheduled_time_start: String?,
        scheduled_time_end: String?,
        customer_type: String?,
        customer_name: String?,
        customer_code: String?,
        batch_type: String?,
        locked: Boolean?,
        lock_work_required: Boolean?,
        destination_name: String?,
        cod_value: Double?,
        updated_at: String?,
        task_status: String?,
        entered_manually: Double?,
        destination_hub_name: String?,
        failed_reason: String?,
        rejected_reason: String?,
        product_id: String?,
        error_details: String?,
        shipment_type: String?,
        barcode_link: String?,
        country_destination: String?,
        original_shipment_id: String?,
        scheduled_date: String?,
        otp: String?,
        otp_locked: Long?,
        softata_est_distance: Long?,
        softata_est_time: Double?,
        route_id: String?,
        route_polyline: String?,
        auto_downscan: String?,
        category: String?,
        column_55: Boolean?,
        consolidated_codes: String?,
        column_57: String?,
        column_58: String?,
        column_59: String?,
        default_pos: Int?,
        self_sort_pos: Int?,
        waypoint_no: Long?,
        otp_history: List<OtpHistory>?,
        extra_details: TaskExtraDetails?,
        client_latitude: String?,
        client_longitude: String?,
        signature: String?,
        multiple_bookings: String?,
        ref_id_proof: String?,
        imei: String?,
        nps_score: String?,
        nps_comments: String?,
        scan_limit: String?,
        max_weight: String?,
        max_weight_limit: String?,
        ares_transaction_id: String?,
        previous_task_images:  List<String>?,
        previous_task_videos:  List<String>?,
        fulfilment_otp_required: String?,
    ): Task =
            Task (id, completed, hub_ref, action, batch_id, event_id, decrypted_cod, reference_number, attempt_count, num_pieces, location, ocr_location, drs_number, contact_number, booking_number, inscan_code, current_location, origin_code, use_current_location, destination_code, created_at, text, priority_level, segregation_label, scheduled_time_start, scheduled_time_end, customer_type, customer_name, customer_code, batch_type, locked, lock_work_required, destination_name, cod_value, updated_at, task_status, entered_manually, destination_hub_name, failed_reason, rejected_reason, product_id, error_details, shipment_type, barcode_link, country_destination, original_shipment_id, scheduled_date, otp, otp_locked, softata_est_distance, softata_est_time, route_id, route_polyline, auto_downscan, category, column_55, consolidated_codes, column_57, column_58, column_59, default_pos, self_sort_pos, waypoint_no, otp_history, extra_details, client_latitude, client_longitude, signature, multiple_bookings, ref_id_proof, imei, nps_score, nps_comments, scan_limit, max_weight, max_weight_limit, ares_transaction_id, previous_task_images, previous_task_videos, fulfilment_otp_required)

    /**
     * Slot i of args_ becomes parameter i of the typed invoke, so slot 0 is id and slot 79 is
     * fulfilment_otp_required.
     */
    override operator fun invoke (vararg args_: Any?): Task {
        // The count is checked before any cast. A 79-value array throws here rather than with an
        // index error at args_[79], and an 81-value array is rejected instead of having its last
        // value silently ignored.
        if (args_.size != 80) {
            throw IllegalArgumentException("Expected 80 arguments")
        }
        // Each cast throws ClassCastException when a slot holds another type, while null passes
        // every nullable cast. Slot 0 is cast to non-null String, so a null id throws. Slots 8, 9,
        // 60 and 61 must already hold Int values, and slots 48, 49 and 62 Long values, because a
        // boxed Long does not pass an Int? cast. The List casts check only that the value is a
        // List, since element types are erased at run time. A wrong element type therefore shows
        // up only when an element is read.
        return invoke(
        args_[0] as String,
        args_[1] as Boolean?,
        args_[2] as String?,
        args_[3] as String?,
        args_[4] as String?,
        args_[5] as String?,
        args_[6] as String?,
        args_[7] as String?,
        args_[8] as Int?,
        args_[9] as Int?,
        args_[10] as Location?,
        args_[11] as Location?,
        args_[12] as String?,
        args_[13] as String?,
        args_[14] as String?,
        args_[15] as String?,
        args_[16] as String?,
        args_[17] as String?,
        args_[18] as Boolean?,
        args_[19] as String?,
        args_[20] as String?,
        args_[21] as String?,
        args_[22] as String?,
        args_[23] as String?,
        args_[24] as String?,
        args_[25] as String?,
        args_[26] as String?,
        args_[27] as String?,
        args_[28] as String?,
        args_[29] as String?,
        args_[30] as Boolean?,
        args_[31] as Boolean?,
        args_[32] as String?,
        args_[33] as Double?,
        args_[34] as String?,
        args_[35] as String?,
        args_[36] as Double?,
        args_[37] as String?,
        args_[38] as String?,
        args_[39] as String?,
        args_[40] as String?,
        args_[41] as String?,
        args_[42] as String?,
        args_[43] as String?,
        args_[44] as String?,
        args_[45] as String?,
        args_[46] as String?,
        args_[47] as String?,
        args_[48] as Long?,
        args_[49] as Long?,
        args_[50] as Double?,
        args_[51] as String?,
        args_[52] as String?,
        args_[53] as String?,
        args_[54] as String?,
        args_[55] as Boolean?,
        args_[56] as String?,
        args_[57] as String?,
        args_[58] as String?,
        args_[59] as String?,
        args_[60] as Int?,
        args_[61] as Int?,
        args_[62] as Long?,
        args_[63] as List<OtpHistory>?,
        args_[64] as TaskExtraDetails?,
        args_[65] as String?,
        args_[66] as String?,
        args_[67] as String?,
        args_[68] as String?,
        args_[69] as String?,
        args_[70] as String?,
        args_[71] as String?,
        args_[72] as String?,
        args_[73] as String?,
        args_[74] as String?,
        args_[75] as String?,
        args_[76] as String?,
        args_[77] as List<String>?,
        args_[78] as List<String>?,
        args_[79] as String?
    )
    }
}
