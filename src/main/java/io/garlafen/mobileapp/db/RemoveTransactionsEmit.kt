/*
 * Passes the RiderAppTransacton table name to the given emit callback exactly once.
 */
package io.garlafen.mobileapp.db

private object RemoveTransactionsEmit : (Function1<String, Unit>) -> Unit {
  override operator fun invoke(emit: Function1<String, Unit>) {
    emit("RiderAppTransacton")
  }
}
