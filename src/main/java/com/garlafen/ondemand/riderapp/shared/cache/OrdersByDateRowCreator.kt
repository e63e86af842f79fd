/*
 * Builds an OrderHistory from 18 values, in the order the order-history cursor mapper passes them.
 */
package com.garlafen.ondemand.riderapp.shared.cache

import com.garlafen.ondemand.riderapp.framework.data.orderhistory.DominoEventModel

/**
 * Because it is a Function18 returning OrderHistory, the object itself fits the mapper parameter
 * of OrdersByDateCursorMapper without a wrapping lambda.
 */
internal object OrdersByDateRowCreator : Function18<Long, String, String, Long, String, Boolean?,
    String, String, String, String, Double, String, Double, Double, Boolean?,
    List<DominoEventModel>, String, String, OrderHistory> {
  /**
   * All arguments go to OrderHistory by position, unchanged. bill_amount and cod_amount are both
   * Double, so swapping them here would still compile.
   */
  public override operator fun invoke(
    id: Long,
    reference_number: String,
    date_: String,
    column3: Long,
    order_number: String,
    column5: Boolean?,
    rider_score: String,
    customer_name: String,
    customer_address: String,
    discount_type: String,
    discount_amount: Double,
    payment_mode: String,
    bill_amount: Double,
    cod_amount: Double,
    column14: Boolean?,
    event_details: List<DominoEventModel>,
    hub_name: String,
    hub_code: String,
  ) = OrderHistory(
    id,
    reference_number,
    date_,
    column3,
    order_number,
    column5,
    rider_score,
    customer_name,
    customer_address,
    discount_type,
    discount_amount,
    payment_mode,
    bill_amount,
    cod_amount,
    column14,
    event_details,
    hub_name,
    hub_code
  )
}
