/*
 * Hands the single table name "TaskUploadRequestData" to the emit callback each time it is
 * invoked.
 */
package io.garlafen.mobileapp.db

internal object DeleteTaskUploadRequestDataByTaskIdNotifier : Function1<Function1<String, Unit>, Unit> {
  override fun invoke(emit: (String) -> Unit) {
        emit("TaskUploadRequestData")
      }
}
