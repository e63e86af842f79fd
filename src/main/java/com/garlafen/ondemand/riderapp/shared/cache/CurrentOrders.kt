/*
 * Models one row of the current orders table: scalar columns are held as Kotlin primitives, and
 * structured columns are held as decoded objects or lists. Those structured columns are stored as
 * strings, so the nested Adapter bundles one ColumnAdapter for each of them. An Adapter instance
 * goes to AppDatabase when the database is built.
 */
package com.garlafen.ondemand.riderapp.shared.cache

import app.cash.sqldelight.ColumnAdapter
import com.garlafen.ondemand.riderapp.framework.network.model.login.HUDetail
import com.garlafen.ondemand.riderapp.framework.network.model.login.Location
import com.garlafen.ondemand.riderapp.framework.network.model.login.OnDemandDiscount
import com.garlafen.ondemand.riderapp.framework.network.model.login.PaymentDetails
import com.garlafen.ondemand.riderapp.framework.network.model.login.PieceDetails

/**
 * Only reference_number, status and order_number are non-null; every other property, including id,
 * may be null, so any reader must handle absent values.
 */
data class CurrentOrders(
    val id: Long?,
    val reference_number: String,
    val status: String,
    // NULLABLE
    val task_type: String?,
    // NULLABLE
    val is_cod: Boolean?,
    // NULLABLE
    val cod_amount: Double?,
    // NULLABLE
    val is_vip: Boolean?,
    // NULLABLE
    val is_bulk: Boolean?,
    // NULLABLE
    val notes: String?,
    val payment_details: List<PaymentDetails>?,
    // NULLABLE
    val pieces_details: List<PieceDetails>?,
    val order_number: String,
    // NULLABLE
    val order_type: String?,
    // NULLABLE
    val otp: String?,
    // NULLABLE
    val makeline_time: Long?,
    // NULLABLE
    val final_amount: Double?,
    // NULLABLE
    val order_promise_start_time_ondemand: Long?,
    // NULLABLE
    val ondemand_delivery_promise_mins: Long?,
    // NULLABLE
    val priority: Long?,
    // NULLABLE
    val ondemand_discount: OnDemandDiscount?,
    // NULLABLE
    val lastUpdatedAt: Long?,
    // NULLABLE
    val assignTime: Long?,
    // NULLABLE
    val storageLocation: String?,
    // NULLABLE
    val huDetails: List<HUDetail>?,
    val location: Location?,
    val tip: Double?,
    val eligible_payout: Double?,
    val order_instructions: List<String>?
) {
    /**
     * Each adapter converts between its Kotlin type and the String stored in the column, in both
     * directions; because the adapter types are non-null, a null column value never passes through
     * them.
     */
    class Adapter(
        val payment_detailsAdapter: ColumnAdapter<List<PaymentDetails>, String>,
        val pieces_detailsAdapter: ColumnAdapter<List<PieceDetails>, String>,
        val ondemand_discountAdapter: ColumnAdapter<OnDemandDiscount, String>,
        val huDetailsAdapter: ColumnAdapter<List<HUDetail>, String>,
        val locationAdapter: ColumnAdapter<Location, String>,
        val order_instructionsAdapter: ColumnAdapter<List<String>, String>
    )
}
