package io.garlafen.appflow_android.steps.cnList

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/**
 * Row content of the non picked up tab: shows the CN at the given index.
 */
internal fun tabContentNonPickedUpItem(viewModel: CNListViewModel): @Composable LazyItemScope.(Int) -> Unit =
    { index ->
        Item(viewModel.nonPickedUpCns.value[index])
    }
