/*
 * Composable content that shows the given item's name as a Text.
 */
package io.garlafen.appflow_android.steps.kyc

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import io.garlafen.appflow.domain.model.kyc.KycListItem

internal class KycSelectionItemTextContent(
    private val item: KycListItem?
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Both the item and its name must be non-null here, or !! throws during composition.
        Text(item!!.name!!)
    }
}
