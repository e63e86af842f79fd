/*
 * Names Consignment as the one table this insert changes, for change notification.
 */
package io.garlafen.mobileapp.db

internal object InsertConsignmentTableEmitter : Function1<Function1<String, Unit>, Unit> {
  public override operator fun invoke(emit: Function1<String, Unit>) {
    emit("Consignment")
  }
}
