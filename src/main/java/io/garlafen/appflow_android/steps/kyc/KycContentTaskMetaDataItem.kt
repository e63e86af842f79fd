/*
 * Renders TaskMetaDataBar as a lazy-list item, using the task model the view model returns on each
 * composition.
 */
package io.garlafen.appflow_android.steps.kyc

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal class KycContentTaskMetaDataItem(
    private val viewModel: KycScreenViewModel,
) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        TaskMetaDataBar(viewModel.getTaskModel())
    }
}
