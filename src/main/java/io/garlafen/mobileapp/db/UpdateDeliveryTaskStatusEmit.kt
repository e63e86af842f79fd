package io.garlafen.mobileapp.db

/**
 * Hands the Task table name to the emit callback, once per call.
 */
private object UpdateDeliveryTaskStatusEmit : (Function1<String, Unit>) -> Unit {
  override operator fun invoke(emit: Function1<String, Unit>) {
    emit("Task")
  }
}
