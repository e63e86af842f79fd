/*
 * Reports the single key "RiderStateEvents" to the emit callback each time it is invoked.
 */
package com.garlafen.ondemand.riderapp.shared.cache

internal object DeleteByTransactionIdsNotifier : (Function1<String, Unit>) -> Unit {
  override fun invoke(emit: (String) -> Unit) {
    emit("RiderStateEvents")
  }
}
