/*
 * Reports the TaskUploadRequestData table as changed to query listeners.
 */
package io.garlafen.mobileapp.db

internal object TaskUploadRequestDataEmitter : (((String) -> Unit) -> Unit) {
    override fun invoke(emit: (String) -> Unit) {
        emit("TaskUploadRequestData")
    }
}
