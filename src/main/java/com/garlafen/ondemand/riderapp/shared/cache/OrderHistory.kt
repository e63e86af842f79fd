/*
 * Represents one stored order-history row and carries the SQLDelight column adapters that convert
 * its fields to and from database values.
 */
package com.garlafen.ondemand.riderapp.shared.cache

import app.cash.sqldelight.ColumnAdapter
import com.garlafen.ondemand.riderapp.framework.data.orderhistory.DominoEventModel

data class OrderHistory(
	val id: Long?,
	val reference_number: String,
	val date: String,
	val order_time: Long,
	val order_number: String,
	val is_vip: Boolean?,
	val rider_score: String,
	val customer_name: String,
	val customer_address: String,
	val discount_type: String,
	val discount_amount: Double,
	val payment_mode: String,
	val bill_amount: Double,
	val cod_amount: Double,
	val is_canceled: Boolean?,
	val event_details: List<DominoEventModel>,
	val hub_name: String,
	val hub_code: String
){
	/**
	 * The money columns map Double to Double, while event_details is stored as a single String
	 * that its adapter encodes from and decodes into a list of DominoEventModel items.
	 */
	class Adapter(
		val discount_amountAdapter: ColumnAdapter<Double, Double>,
		val bill_amountAdapter: ColumnAdapter<Double, Double>,
		val cod_amountAdapter: ColumnAdapter<Double, Double>,
		val event_detailsAdapter: ColumnAdapter<List<DominoEventModel>, String>
	)
}
