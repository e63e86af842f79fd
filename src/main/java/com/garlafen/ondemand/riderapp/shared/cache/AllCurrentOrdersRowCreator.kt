/*
 * Builds a CurrentOrders from the 28 untyped values a cursor mapper passes in, casting each value
 * by its position to the field it fills. Nothing but these casts ties a position to a column, so
 * the order must match the mapper's column order exactly.
 */
package com.garlafen.ondemand.riderapp.shared.cache

import com.garlafen.ondemand.riderapp.framework.network.model.login.HUDetail
import com.garlafen.ondemand.riderapp.framework.network.model.login.Location
import com.garlafen.ondemand.riderapp.framework.network.model.login.OnDemandDiscount
import com.garlafen.ondemand.riderapp.framework.network.model.login.PaymentDetails
import com.garlafen.ondemand.riderapp.framework.network.model.login.PieceDetails
import kotlin.jvm.functions.FunctionN

internal object AllCurrentOrdersRowCreator : FunctionN<CurrentOrders> {
  override val arity: Int
    get() = 28

  override fun invoke(vararg args: Any?): CurrentOrders {
    // A call with any other count fails here with IllegalArgumentException, before any cast runs.
    require(args.size == 28) { "Expected 28 arguments" }

    // Position 0 accepts any Number and widens it with toLong. Positions 1, 2 and 11 cast to
    // non-null String and throw on null. The List casts are unchecked after erasure, so a list
    // with the wrong element type passes here and fails only when an element is used.
    return com.garlafen.ondemand.riderapp.shared.cache.CurrentOrders(
        (args[0] as Number).toLong(),
        args[1] as String,
        args[2] as String,
        args[3] as String?,
        args[4] as Boolean?,
        args[5] as Double?,
        args[6] as Boolean?,
        args[7] as Boolean?,
        args[8] as String?,
        args[9] as List<PaymentDetails>?,
        args[10] as List<PieceDetails>?,
        args[11] as String,
        args[12] as String?,
        args[13] as String?,
        args[14] as Long?,
        args[15] as Double?,
        args[16] as Long?,
        args[17] as Long?,
        args[18] as Long?,
        args[19] as OnDemandDiscount?,
        args[20] as Long?,
        args[21] as Long?,
        args[22] as String?,
        args[23] as List<HUDetail>?,
        args[24] as Location?,
        args[25] as Double?,
        args[26] as Double?,
        args[27] as List<String>?,
    )
  }
}
