/*
 * Hands the single table name "KmReadingTransaction" to the emit callback on each invocation.
 */
package io.garlafen.mobileapp.db

internal object DeleteKMReadingTransactionNotifier : Function1<Function1<String, Unit>, Unit> {
  override fun invoke(emit: (String) -> Unit) {
        emit("KmReadingTransaction")
      }
}
