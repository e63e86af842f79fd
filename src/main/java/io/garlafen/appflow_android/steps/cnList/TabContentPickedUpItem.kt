package io.garlafen.appflow_android.steps.cnList

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/**
 * Row content of the picked up tab: shows the CN at the given index.
 */
internal fun tabContentPickedUpItem(viewModel: CNListViewModel): @Composable LazyItemScope.(Int) -> Unit =
    { index ->
        Item(viewModel.pickedUpCns.value[index])
    }
