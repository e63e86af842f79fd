/*
 * Renders one row of a lazy list of payment modes. The row's type and amount come from the view
 * model's current payment-item entries at the given index. The index is tracked as a changed
 * parameter, so the row is recomposed when its index changes and may be skipped otherwise.
 */
package io.garlafen.appflow_android.steps.payment

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

import io.garlafen.mobileapp.interactor.data.PaymentModeIos

internal class PaymentViewItem(
    private val viewModel: PaymentViewModel
) : Function4<LazyItemScope, Int, Composer?, Int, Unit> {
    override fun invoke(
        `$this$items`: LazyItemScope,
        index: Int,
        `$composer`: Composer?,
        `$changed`: Int
    ) {
        var `$changed` = `$changed`
        // When the caller has not already said whether index changed, the composer is asked, and
        // the answer is added to the flags.
        if ((`$changed` and 0x70) == 0) {
            `$changed` = `$changed` or (if (`$composer`!!.changed(index)) 0x20 else 0x10)
        }
        // The row is skipped only when the flags show nothing relevant changed and the composer is
        // skipping.
        if ((`$changed` and 0x2d1) != 0x90 || !`$composer`!!.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -412561170,
                    `$changed`,
                    -1,
                    "io.garlafen.appflow_android.steps.payment.PaymentView.<anonymous>.<anonymous>.<anonymous> (PaymentScreen.kt:409)"
                )
            }
            // The entry's type is passed as both of the first two arguments; a missing or null
            // entry gives a null type. Entries are read again from the view model on each
            // composition.
            PaymentModeItem_ww6aTOc(
                (viewModel.getPaymentItemEntries().getValue() as MutableList<PaymentModeIos?>)
                    .getOrNull(index)?.getType(),
                (viewModel.getPaymentItemEntries().getValue() as MutableList<PaymentModeIos?>)
                    .getOrNull(index)?.getType(),
                ((viewModel.getPaymentItemEntries().getValue() as MutableList<PaymentModeIos>))
                    .get(index).getAmount(),
                0,
                `$composer`,
                0,
                8
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            `$composer`.skipToGroupEnd()
        }
    }
}
