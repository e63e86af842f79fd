/*
 * Models the outcomes a scan can report; toString prefixes each case's value with its kind, and
 * the debounce comparison and logging rely on that text.
 */
package io.garlafen.scanninglib

sealed class ScanResult {
    class Success(val result: String) : ScanResult()
    class Processing(val isProcessing: Boolean) : ScanResult()
    class Failure(val reason: String) : ScanResult()

    override fun toString(): String {
        return when (this) {
            is Success -> {
                "Success: $result";
            }

            is Failure -> {
                "Failure: $reason"
            }

            is Processing -> {
                "Processing: $isProcessing"
            }
        }
    }
}
