/*
 * Hands the single table name "BatchSyncTransaction" to the emit callback on each invocation.
 */
package io.garlafen.mobileapp.db

internal object DeleteAllTaskFromSyncTableNotifier : Function1<Function1<String, Unit>, Unit> {
  override fun invoke(emit: (String) -> Unit) {
        emit("BatchSyncTransaction")
      }
}
