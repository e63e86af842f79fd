/*
 * Hands the RiderAppTransacton table name to the emit callback, once per call.
 */
package io.garlafen.mobileapp.db

private object RemoveTransactionsByTxIdEmit : (Function1<String, Unit>) -> Unit {
  override operator fun invoke(emit: Function1<String, Unit>) {
    emit("RiderAppTransacton")
  }
}
