/*
 * Hands the single table name "BatchSyncTransaction" to the emit callback each time it is invoked.
 */
package io.garlafen.mobileapp.db

internal object DropBatchSyncTransactionDataTablesNotifier : Function1<Function1<String, Unit>, Unit> {
  override fun invoke(emit: (String) -> Unit) {
        emit("BatchSyncTransaction")
      }
}
