/*
 * Lays out the review card from top to bottom: an optional confirmation dialog, spacing, header
 * details, then one table for obdPieces and one for nonObdPieces. Each table gets a chip built
 * from its own flow type display. The view model's showConfirmationScreen flag controls the
 * dialog. Dismissing the dialog clears the flag. Its primary button confirms through the flow
 * communicator with the user state. Its secondary button runs the same onBackPress path as the
 * back handler.
 */
package io.garlafen.appflow_android.steps.review

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.lifecycle.LifecycleOwner
import io.garlafen.appflow_android.appflow.AppFlowViewModel
import io.garlafen.appflow_android.steps.common.toChipUI
import io.garlafen.common_ui_and_utils_android.models.UserState

internal class PieceReviewCardContent(
    val viewModel: PieceReviewViewModel,
    val flowCommunicator: AppFlowViewModel,
    val userState: UserState,
    val lifecycleOwner: LifecycleOwner
)

@Composable
internal operator fun PieceReviewCardContent.invoke(scope: ColumnScope) = Column(
    modifier = Modifier.fillMaxWidth()
        .wrapContentHeight(),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
) {
    if (viewModel.showConfirmationScreen.value) {
        Dialog(onDismissRequest = {
            viewModel.showConfirmationScreen.value = false
        }) {
            PieceConfirmationScreen(
                onPrimaryButtonClick = { viewModel.onConfirm(flowCommunicator, userState) },
                onSecondaryButtonClick = { viewModel.onBackPress(flowCommunicator, lifecycleOwner) },
            )
        }
    }

    Spacer(
        modifier = Modifier
            .height(16.dp)
            .fillMaxWidth()
    )

    HeaderDetails(viewModel.headerDetails)

    /**
     * These two back-to-back 16 dp spacers leave 32 dp between the header details and the first
     * table.
     */
    Spacer(
        modifier = Modifier
            .fillMaxWidth()
            .height(16.dp)
    )
    Spacer(
        modifier = Modifier
            .height(16.dp)
            .fillMaxWidth()
    )

    /**
     * The OBD table always comes first and the non-OBD table second, each with its own chip.
     */
    TableView(
        chipUIData = viewModel.flowTypeDisplayOBD.toChipUI(),
        pieces = viewModel.obdPieces,
    )

    TableView(
        chipUIData = viewModel.flowTypeDisplayNonOBD.toChipUI(),
        pieces = viewModel.nonObdPieces,
    )
}
