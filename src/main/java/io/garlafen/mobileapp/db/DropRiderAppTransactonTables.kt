/*
 * Calls the given callback once, with "RiderAppTransacton" as its receiver.
 */
package io.garlafen.mobileapp.db

internal object DropRiderAppTransactonTables : (String.() -> Unit) -> Unit {
    override fun invoke(emit: String.() -> Unit) {
        emit("RiderAppTransacton")
    }
}
