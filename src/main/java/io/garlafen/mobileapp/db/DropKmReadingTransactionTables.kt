/*
 * Calls the given callback once, with "KmReadingTransaction" as its receiver.
 */
package io.garlafen.mobileapp.db

internal object DropKmReadingTransactionTables : (String.() -> Unit) -> Unit {
    override fun invoke(emit: String.() -> Unit) {
        emit("KmReadingTransaction")
    }
}
