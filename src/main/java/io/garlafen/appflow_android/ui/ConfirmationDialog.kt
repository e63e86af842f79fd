/*
 * Shows a modal confirmation dialog: a white card holding a warning icon, a centered title and
 * message, a green confirm button and an outlined "GO BACK" button. The caller owns all the state.
 * The dialog stays on screen only while the caller keeps composing it. The green button calls
 * onConfirm, while the go-back button and any dismiss request call onCancel. Neither callback
 * hides the dialog by itself, so the caller must stop composing it when either one fires.
 */
package io.garlafen.appflow_android.ui

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import io.garlafen.appflow_android.R
import io.garlafen.common_ui_and_utils_android.ext.fromHex

@Composable
fun ConfirmationDialog(
    title: String,
    message: String,
    positiveButtonText: String,
    onCancel: () -> Unit,
    onConfirm: () -> Unit,
) {
    // onCancel doubles as the dismiss handler, so a back press or a tap outside the card behaves
    // the same as pressing GO BACK.
    Dialog(onDismissRequest = onCancel) {
        // This one shape rounds the card, fills the confirm button and outlines the cancel button,
        // so all three share 4dp corners.
        val shape = RoundedCornerShape(4.dp)
        // fillMaxSize and then wrapContentHeight let the card span the dialog's full width while
        // its height shrinks to fit the column inside.
        Card(
            modifier = Modifier
                .fillMaxSize()
                .wrapContentHeight(),
            shape = shape,
            colors = CardDefaults.cardColors(containerColor = Color.White),
            elevation = CardDefaults.cardElevation(defaultElevation = 8.dp)
        ) {
            // The 34dp top padding places the icon well below the card's top edge, and the Column
            // centers every child horizontally.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 34.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Icon(
                    painter = painterResource(R.drawable.exclamation_circle),
                    contentDescription = "Exclamation",
                    modifier = Modifier
                        .size(80.dp)
                        .fillMaxWidth(),
                    tint = Color(0xFFF0A105)
                )
                // Centered alignment matters only when the title wraps over several lines, since
                // the Column already centers a single-line title.
                Text(
                    text = title,
                    style = TextStyle(
                        color = Color(0xFF111111),
                        fontSize = 21.sp,
                        fontWeight = FontWeight(600),
                        fontFamily = FontFamily.SansSerif,
                        textAlign = TextAlign.Center,
                    ),
                    modifier = Modifier.padding(top = 34.dp)
                )
                // The 8dp side padding keeps long messages from touching the card edges when they
                // wrap.
                Text(
                    text = message,
                    style = TextStyle(
                        color = Color(0xFF666666),
                        fontSize = 16.sp,
                        fontWeight = FontWeight(400),
                        fontFamily = FontFamily.SansSerif,
                        textAlign = TextAlign.Center,
                    ),
                    modifier = Modifier.padding(start = 8.dp, top = 12.dp, end = 8.dp)
                )
                // The confirm fill color is built from a hex string through the fromHex extension
                // rather than a Color literal.
                val green = Color.fromHex(
                    "#52C14B"
                )
                // The 8dp bottom padding here, plus the 6dp Spacer below, gives a 14dp gap between
                // the two buttons, because the cancel button adds no top padding.
                Button(
                    onClick = onConfirm,
                    shape = shape,
                    colors =
                        ButtonDefaults.buttonColors(
                            containerColor = green,
                        ),
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .padding(start = 16.dp, top = 36.dp, end = 16.dp, bottom = 8.dp),
                ) {
                    Text(
                        text = positiveButtonText,
                        color = Color.White,
                        modifier = Modifier.padding(6.dp),
                    )
                }
                Spacer(modifier = Modifier.height(6.dp))
                val blue = Color.fromHex(
                    "#2874F0"
                )
                // Padding comes before border in this chain, so the blue 1dp outline follows the
                // button's own bounds and not the 16dp margin around it.
                Button(
                    onClick = onCancel,
                    colors =
                        ButtonDefaults.buttonColors(
                            containerColor = Color.White,
                        ),
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
                            .border(width = 1.dp, color = blue, shape = shape),
                ) {
                    // Unlike the confirm label, this text is fixed and cannot be changed by the
                    // caller.
                    Text(
                        text = "GO BACK",
                        color = blue
                    )
                }
            }
        }
    }
}
