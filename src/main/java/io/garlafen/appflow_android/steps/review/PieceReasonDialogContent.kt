/*
 * Renders the body of a non-delivery reason dialog: a bold title, a divider, the reason choices
 * and a row with Cancel and Submit buttons. The choices and both buttons share the selectedOption
 * state, so whatever the choices write there is what either button reports. Each button passes the
 * current selection to its callback and then sets showDialog to false, leaving the hosting dialog
 * to react to that flag.
 */
package io.garlafen.appflow_android.steps.review

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Divider
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import io.garlafen.appflow.interactor.steps.piecereview.PieceReviewUseCase
import io.garlafen.appflow_android.theme.ButtonColor

/**
 * Holds the state and callbacks the dialog body needs; the caller keeps the same MutableState
 * instances so it sees the selection and the closing flag written here.
 */
class PieceReasonDialogContent(
    private val reasons: List<PieceReviewUseCase.PieceReason>,
    private val selectedOption: MutableState<PieceReviewUseCase.PieceReason>,
    private val onCancel: (PieceReviewUseCase.PieceReason) -> Unit,
    private val showDialog: MutableState<Boolean>,
    private val onSubmit: (PieceReviewUseCase.PieceReason) -> Unit,
) {

    /**
     * Declared as an operator so an instance can be drawn by calling it directly, like a
     * composable function.
     */
    @Composable
    operator fun invoke() {

        Column(
            modifier = Modifier
                .padding(16.dp)
                .width(300.dp),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top
        ) {
            Text(
                "Choose reason for Non-Delivery",
                modifier = Modifier.padding(bottom = 16.dp),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold
            )
            Divider(
                color = Color.LightGray // Set the color of the divider
            )

            //RadioButton Group
            RadioButtonGroup(reasons, selectedOption)

            Spacer(Modifier.height(24.dp))

            // Cancel and Submit buttons
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                // Shared style for the outlined Cancel button, whose text and border both use
                // ButtonColor.blue.
                val buttonColors = ButtonDefaults.outlinedButtonColors(
                    contentColor = ButtonColor.blue
                )

                // Both buttons use weight(1f), so they split the row evenly after the spacer: the
                // column content is 300dp wide, so each button gets (300 - 16) / 2 = 142dp,
                // including its 8dp padding.
                OutlinedButton(
                    onClick = remember(onCancel, showDialog) {
                        {
                            // The selection is read at click time, not when the lambda is
                            // remembered, so the reason chosen last is the one reported.
                            onCancel(selectedOption.value)
                            // Hiding comes after the callback, so onCancel runs while showDialog
                            // is still true.
                            showDialog.value = false
                        }
                    },
                    content = { Text("Cancel") },
                    modifier = Modifier
                        .weight(1f)
                        .padding(8.dp),
                    shape = RoundedCornerShape(3.dp),
                    border = BorderStroke(1.dp, ButtonColor.blue),
                    colors = buttonColors
                )
                Spacer(modifier = Modifier.width(16.dp))
                Button(
                    onClick = remember(onSubmit, showDialog) {
                        {
                            // Submit reads the selection at click time like Cancel and differs
                            // only in calling onSubmit and in its filled green style with no
                            // border.
                            onSubmit(selectedOption.value)
                            showDialog.value = false
                        }
                    },
                    content = { Text("Submit") },
                    modifier = Modifier
                        .weight(1f)
                        .padding(8.dp),
                    shape = RoundedCornerShape(3.dp),
                    colors = ButtonDefaults.buttonColors(ButtonColor.green)
                )
            }
        }
    }
}
