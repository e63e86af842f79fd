/*
 * Wraps a callback as a function object that forwards each call to it.
 */
package io.garlafen.mobile_library_finance_module.android.ui.payout

internal class OrderPayoutDetailsBackHandler(val onBackPressed: () -> Unit) : () -> Unit {
    override fun invoke() {
        onBackPressed.invoke()
    }
}
