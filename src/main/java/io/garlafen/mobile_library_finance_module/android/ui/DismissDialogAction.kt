/*
 * Closes a dialog by passing false to the injected visibility toggle.
 */
package io.garlafen.mobile_library_finance_module.android.ui

class DismissDialogAction(private val toggleDialogState: (Boolean) -> Unit) : () -> Unit {
    override fun invoke() {
        toggleDialogState(false)
    }
}
