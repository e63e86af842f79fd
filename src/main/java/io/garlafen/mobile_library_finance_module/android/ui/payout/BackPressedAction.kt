/*
 * Wraps a back-press callback so it can be passed as a plain no-argument function.
 */
package io.garlafen.mobile_library_finance_module.android.ui.payout

internal class BackPressedAction(private val onBackPressed : () -> Unit) : () -> Unit {
    override fun invoke() {
        onBackPressed()
    }
}
