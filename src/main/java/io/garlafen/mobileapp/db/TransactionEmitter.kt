/*
 * Reports the RiderAppTransacton table as changed to query listeners.
 */
package io.garlafen.mobileapp.db

internal object TransactionEmitter : (((String) -> Unit) -> Unit) {
    override fun invoke(emit: (String) -> Unit) {
        emit("RiderAppTransacton")
    }
}
