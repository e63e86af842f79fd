/*
 * A function value that forwards a submit to onSubmitQCCheckSummary.
 */
package io.garlafen.appflow_android.steps.qcsummary

class QCSummarySubmitAction(private val viewModel: QCSummaryViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.onSubmitQCCheckSummary()
    }
}
