package io.garlafen.mobileapp.db

private object UpdateConsignmentPiecesHusEmit : (Function1<String, Unit>) -> Unit {
  override operator fun invoke(emit: Function1<String, Unit>) {
    // Notifies Consignment listeners after the list changes.
    emit("Consignment")
  }
}
