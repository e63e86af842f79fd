package io.garlafen.appflow_android.steps.cnList

import androidx.compose.runtime.MutableIntState

/**
 * Click handler of a tab: makes the tab at [index] the selected one.
 */
internal fun tabIndexSelector(tabIndex: MutableIntState, index: Int): () -> Unit = {
    tabIndex.intValue = index
}
