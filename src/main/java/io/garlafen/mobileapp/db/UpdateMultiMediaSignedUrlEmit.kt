package io.garlafen.mobileapp.db

/**
 * Hands the MultiMediaTransaction table name to the emit callback, once per call.
 */
private object UpdateMultiMediaSignedUrlEmit : (Function1<String, Unit>) -> Unit {
  override operator fun invoke(emit: Function1<String, Unit>) {
    emit("MultiMediaTransaction")
  }
}
