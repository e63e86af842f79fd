package io.garlafen.mobileapp.db

/**
 * Hands the Consignment table name to the emit callback, once per call.
 */
private object SetConsignmentUnloadedByTaskIdEmit : (Function1<String, Unit>) -> Unit {
  override operator fun invoke(emit: Function1<String, Unit>) {
    emit("Consignment")
  }
}
