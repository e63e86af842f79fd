/*
 * Names KmReadingTransaction as the table this insert changes, for change notification.
 */
package io.garlafen.mobileapp.db

internal object InsertKilometersTransactionTableEmitter : Function1<Function1<String, Unit>, Unit>
    {
  public override operator fun invoke(emit: Function1<String, Unit>) {
    emit("KmReadingTransaction")
  }
}
