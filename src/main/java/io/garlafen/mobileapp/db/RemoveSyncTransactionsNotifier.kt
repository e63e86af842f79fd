/*
 * Reports the RiderAppTransacton table as changed, so queries that read it can refresh.
 */
package io.garlafen.mobileapp.db

import kotlin.jvm.functions.Function1

internal object RemoveSyncTransactionsNotifier : (Function1<String, Unit>) -> Unit {
  override fun invoke(emit: Function1<String, Unit>) {
    emit.invoke("RiderAppTransacton")
  }
}
