/*
 * Adapts KycSelectionView into a callable lazy-list item, rendering it with the view model given
 * at construction.
 */
package io.garlafen.appflow_android.steps.kyc

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal class KycContentSelectionItem(
    private val viewModel: KycScreenViewModel,
) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        KycSelectionView(viewModel)
    }
}
