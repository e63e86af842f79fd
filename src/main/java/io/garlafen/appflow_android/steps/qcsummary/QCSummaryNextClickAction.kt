/*
 * A function value that forwards a Next click to onNextClick.
 */
package io.garlafen.appflow_android.steps.qcsummary

class QCSummaryNextClickAction(private val viewModel: QCSummaryViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.onNextClick()
    }
}
