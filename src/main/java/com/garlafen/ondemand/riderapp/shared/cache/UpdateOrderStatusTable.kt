/*
 * Passes the table name "CurrentOrders" to the given emit callback once per call.
 */
package com.garlafen.ondemand.riderapp.shared.cache

internal object UpdateOrderStatusTable : Function1<Function1<String, Unit>, Unit>  {
    public override operator fun invoke(emit: Function1<String, Unit>): Unit {
        emit.invoke("CurrentOrders")
    }
}
