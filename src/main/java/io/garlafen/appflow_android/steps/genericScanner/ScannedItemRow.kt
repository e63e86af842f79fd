/*
 * Draws one scanned entry as a full-width row followed by a divider. The row holds a badge, the
 * item text, an optional edit button and a delete button. Both buttons hand the item string back
 * through onItemEdit and onItemDelete, so the caller owns the list and decides what each action
 * does.
 */
package io.garlafen.appflow_android.steps.genericScanner

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import io.garlafen.appflow_android.steps.common.CommonBadge
import io.garlafen.appflow_android.theme.Padding

@Composable
fun ScannedItemRow(
    item: String,
    showEditIcon: Boolean = false,
    onItemDelete: (String) -> Unit = {},
    onItemEdit: (String) -> Unit = {}
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = Padding.paddingSmall_8),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // item.first() throws on an empty string, so callers must pass a non-empty item; for "item
        // 1" the badge shows "I".
        CommonBadge(item.first().toString().uppercase())
        // The badge keeps its natural width, and the weighted children split the rest 6:1:1, or
        // 6:1 when the edit button is hidden. maxLines = 1 keeps a long item on a single line.
        Text(
            text = item.uppercase(),
            modifier = Modifier.weight(0.6f),
            maxLines = 1,
            style = LocalTextStyle.current.merge(
                MaterialTheme.typography.bodyMedium.copy(lineHeight = 0.5.em,fontWeight = FontWeight.Bold)
            )
        )
        if (showEditIcon) IconButton(modifier = Modifier.weight(0.1f)
            .size(24.dp), enabled = showEditIcon, onClick = {
                onItemEdit(item)
            }) {
            Icon(imageVector = Icons.Default.Edit, contentDescription = null)
        }

        IconButton(modifier = Modifier.weight(0.1f)
            .size(24.dp), onClick = {
            onItemDelete(item)
        }) {
            Icon(imageVector = Icons.Default.Delete, contentDescription = null)
        }
    }

    // The divider sits outside the Row, so it is placed in the caller's layout right after the
    // row, which puts it below the row when the caller is a Column.
    Divider(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = Padding.paddingSmall_8, top = Padding.paddingSmall_4, end = Padding.paddingSmall_8)
    )

}

@Preview
@Composable
fun ScannedItemRowPreview() {
    ScannedItemRow(item = "Item 1")
}
