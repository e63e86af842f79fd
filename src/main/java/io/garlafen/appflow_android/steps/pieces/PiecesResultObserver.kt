/*
 * Observer that hands each emitted value, including null, to the view model's onResult.
 */
package io.garlafen.appflow_android.steps.pieces

import androidx.lifecycle.Observer

class PiecesResultObserver(private val viewModel: PiecesViewModel) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        viewModel.onResult(value)
    }
}
