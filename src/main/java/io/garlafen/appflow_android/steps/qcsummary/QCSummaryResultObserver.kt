package io.garlafen.appflow_android.steps.qcsummary

import androidx.lifecycle.Observer

/**
 * Observer class for handling QC Summary results.
 *
 * @property viewModel The QCSummaryViewModel instance to handle the observed results.
 */
class QCSummaryResultObserver(private val viewModel: QCSummaryViewModel) : Observer<Any> {

    /**
     * Called when the observed LiveData gets a new value.
     *
     * @param value The new value of the observed LiveData.
     */
    override fun onChanged(value: Any) {
        // Every value is passed on as is; no type check happens here.
        viewModel.onResult(value)
    }
}
