/*
 * Hands the Task table name to the emit callback, once per call.
 */
package io.garlafen.mobileapp.db

private object UpdateCheckInSnapshotEmit : (Function1<String, Unit>) -> Unit {
  override operator fun invoke(emit: Function1<String, Unit>) {
    emit("Task")
  }
}
