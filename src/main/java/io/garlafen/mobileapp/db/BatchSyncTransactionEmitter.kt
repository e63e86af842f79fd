/*
 * Reports the BatchSyncTransaction table as changed to query listeners.
 */
package io.garlafen.mobileapp.db

internal object BatchSyncTransactionEmitter : (((String) -> Unit) -> Unit) {
    override fun invoke(emit: (String) -> Unit) {
        emit("BatchSyncTransaction")
    }
}
