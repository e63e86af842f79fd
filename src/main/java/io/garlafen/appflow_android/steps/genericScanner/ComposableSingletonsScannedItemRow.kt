/*
 * Holds the icon slot lambdas for a scanned item row; each is a val in this object, so every row
 * reuses one instance instead of building a fresh lambda.
 */
package io.garlafen.appflow_android.steps.genericScanner

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import org.koin.android.R

// Shared icon lambdas for the scanned item row.
object ComposableSingletonsScannedItemRow {
    internal val editIcon: @Composable () -> Unit =
        {
            Icon(Icons.Default.Edit, "Edit")
        }

    /**
     * The icon is loaded from a drawable resource id each time the lambda composes, and "Delete"
     * is its accessibility description.
     */
    internal val deleteIcon: @Composable () -> Unit =
        {
            Icon(ImageVector.vectorResource(R.drawable.abc_ic_clear_material), "Delete")
        }
}
