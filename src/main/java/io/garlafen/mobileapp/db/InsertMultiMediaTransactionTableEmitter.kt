/*
 * Names MultiMediaTransaction as the table this insert changes, for change notification.
 */
package io.garlafen.mobileapp.db

internal object InsertMultiMediaTransactionTableEmitter : Function1<Function1<String, Unit>, Unit>
    {
  public override operator fun invoke(emit: Function1<String, Unit>) {
    emit("MultiMediaTransaction")
  }
}
