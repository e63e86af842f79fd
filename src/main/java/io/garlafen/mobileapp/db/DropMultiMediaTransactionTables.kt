/*
 * Calls the given callback once, with "MultiMediaTransaction" as its receiver.
 */
package io.garlafen.mobileapp.db

internal object DropMultiMediaTransactionTables : (String.() -> Unit) -> Unit {
    override fun invoke(emit: String.() -> Unit) {
        emit("MultiMediaTransaction")
    }
}
