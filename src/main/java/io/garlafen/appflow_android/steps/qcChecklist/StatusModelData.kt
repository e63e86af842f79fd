package io.garlafen.appflow_android.steps.qcChecklist

/**
 * Holds a visibility flag, whether a retry is needed and a status message.
 */
data class StatusModelData(val isVisible: Boolean? = false,
                           val shouldRetry: Boolean? = false,
                           val status: String? = "")
