package io.garlafen.appflow_android.steps.cnList

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.em

/**
 * Tab label: the tab title followed by the number of CNs in that tab.
 */
internal fun tabScreenTitle(title: String, viewModel: CNListViewModel): @Composable () -> Unit = {
    Text(
        text =
            if (title == "Non Picked Up") {
                "$title (${viewModel.nonPickedUpCount.intValue})"
            } else {
                "$title (${viewModel.pickedUpCount.intValue})"
            },
        style = LocalTextStyle.current.merge(MaterialTheme.typography.bodyMedium.copy(lineHeight = 1.2.em)),
    )
}
