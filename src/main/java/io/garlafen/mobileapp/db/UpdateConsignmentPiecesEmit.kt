package io.garlafen.mobileapp.db

private object UpdateConsignmentPiecesEmit : (Function1<String, Unit>) -> Unit {
  override operator fun invoke(emit: Function1<String, Unit>) {
    // Notifies Consignment listeners after the piece list changes.
    emit("Consignment")
  }
}
