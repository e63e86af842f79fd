/*
 * Passes the Consignment table name to the given emit callback exactly once.
 */
package io.garlafen.mobileapp.db

private object UpdateConsignmentCodAmountEmit : (Function1<String, Unit>) -> Unit {
  override operator fun invoke(emit: Function1<String, Unit>) {
    emit("Consignment")
  }
}
