/*
 * Hands the single table name "Consignment" to the emit callback on each invocation.
 */
package io.garlafen.mobileapp.db

internal object DeleteAllConsignmentFromTableNotifier : Function1<Function1<String, Unit>, Unit> {
  override fun invoke(emit: (String) -> Unit) {
        emit("Consignment")
      }
}
