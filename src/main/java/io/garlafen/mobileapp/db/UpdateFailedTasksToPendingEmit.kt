package io.garlafen.mobileapp.db

/**
 * Hands the BatchSyncTransaction table name to the emit callback, once per call.
 */
private object UpdateFailedTasksToPendingEmit : (Function1<String, Unit>) -> Unit {
  override operator fun invoke(emit: Function1<String, Unit>) {
    emit("BatchSyncTransaction")
  }
}
