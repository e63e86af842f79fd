/*
 * Shows the scanned strings as a padded, lazily scrolling column with one ScannedItemRow per
 * entry, and passes the delete and edit callbacks down to every row.
 */
package io.garlafen.appflow_android.steps.genericScanner

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import io.garlafen.appflow_android.theme.Padding

@Composable
fun ScannedList(
    modifier: Modifier = Modifier, scannedItems: List<String> ,
    onItemDelete: (Any) -> Unit = {},
    onItemEdit: ((Any) -> Unit)? = null)
    {
    // The padding goes only on the start and end sides, so the list keeps its full height.
    Box(
        modifier = modifier.padding(
            start = Padding.paddingMedium_16,
            end = Padding.paddingMedium_16
        ),
        contentAlignment = Alignment.TopStart
    ) {
        LazyColumn {
            items(scannedItems) {
                // A null onItemEdit hides the edit icon, and the empty fallback lambda means the
                // row never receives null.
                ScannedItemRow(it, showEditIcon = onItemEdit != null, onItemDelete = onItemDelete, onItemEdit = onItemEdit ?: {})
            }
        }

    }
}

@Composable
@Preview
fun ScannedListPreview() {
}
