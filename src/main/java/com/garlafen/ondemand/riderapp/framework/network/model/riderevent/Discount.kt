/*
 * Serializable discount record whose four fields have no defaults or nulls, so decoding requires
 * every key.
 */
package com.garlafen.ondemand.riderapp.framework.network.model.riderevent

@kotlinx.serialization.Serializable
data class Discount(
  val reason_id: String,
  val reason_name: String,
  val discount_type: String,
  val discount_amount: Float
)
