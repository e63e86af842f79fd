/*
 * Names Consignment as the table the reduced insert changes, for change notification.
 */
package io.garlafen.mobileapp.db

internal object InsertReducedConsignmentsTableEmitter : Function1<Function1<String, Unit>, Unit> {
  public override operator fun invoke(emit: Function1<String, Unit>) {
    emit("Consignment")
  }
}
