/*
 * Shows a confirmation prompt as a white elevated card with an image, a centred heading, a warning
 * line and a bar of two full-width buttons. The screen holds no state. It passes both of its click
 * callbacks unchanged to ConfirmationScreenBottomBar, where Confirm calls the primary callback and
 * Go back calls the secondary one. What either click does is left to the caller. A preview
 * function renders the screen with the default no-op callbacks.
 */
package io.garlafen.appflow_android.steps.review

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.OutlinedButton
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
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import io.garlafen.appflow_android.R
import io.garlafen.appflow_android.theme.ButtonColor
import io.garlafen.appflow_android.theme.ScreenColor

/**
 * Both callbacks default to empty lambdas, so the screen can be drawn with no navigation wired in,
 * as the preview does.
 */
@Composable
fun PieceConfirmationScreen(
    modifier: Modifier = Modifier,
    paddingValues: PaddingValues = PaddingValues(16.dp),
    onPrimaryButtonClick: () -> Unit = {},
    onSecondaryButtonClick: () -> Unit = {}
) {
    // The modifier order matters: the padding is applied first, so the screen background is drawn
    // only inside that inset and sits behind the card's white container, not in the padded margin.
    Card(
        modifier =
            modifier
                .padding(paddingValues)
                .background(color = ScreenColor.screenBackgroundColor)
                .fillMaxWidth(),
        colors =
            CardDefaults.cardColors(
                containerColor = Color.White,
            ),
        elevation =
            CardDefaults.cardElevation(
                defaultElevation = 8.dp,
            ),
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top,
        ) {
            // This fixed 50dp gap pushes the image down from the card's top edge, because the
            // column arranges its children from the top.
            Spacer(modifier = Modifier.height(50.dp))
            // The image is forced to 80dp by 80dp whatever size the drawable is, and the
            // contentDescription is the text accessibility services announce for it.
            Image(
                painter = painterResource(R.drawable.thinking_face),
                contentDescription = "emoji",
                modifier = Modifier.padding(1.dp).width(80.dp).height(80.dp),
            )
            // The explicit newline fixes the line break, and TextAlign.Center centres each line
            // under the image.
            Text(
                text = "Are you sure\nyou want to proceed?",
                modifier = Modifier.padding(top = 32.dp),
                style = TextStyle(
                    fontSize = 21.sp,
                    fontFamily = FontFamily.SansSerif,
                    fontWeight = FontWeight(600),
                    color = Color(0xFF111111),
                    textAlign = TextAlign.Center
                )
            )
            // This padding applies 12dp on every side, unlike the heading above, which is padded
            // only on top.
            Text(
                text = "You cannot edit pieces\nafter confirmation",
                modifier = Modifier.padding(12.dp),
                style = TextStyle(
                    fontSize = 16.sp,
                    fontFamily = FontFamily.SansSerif,
                    fontWeight = FontWeight(400),
                    color = Color(0xFF666666),
                    textAlign = TextAlign.Center
                )
            )
            Spacer(modifier = Modifier.height(25.dp))
            // The callbacks are forwarded as they are, so the caller's handlers run directly on
            // button clicks.
            ConfirmationScreenBottomBar(onPrimaryButtonClick = onPrimaryButtonClick, onSecondaryButtonClick = onSecondaryButtonClick)
        }
    }
}


/**
 * This composable can also be used on its own, as the preview shows, and it then does nothing on
 * click unless callbacks are supplied.
 */
@Composable
fun ConfirmationScreenBottomBar(
    onPrimaryButtonClick: () -> Unit = {},
    onSecondaryButtonClick: () -> Unit = {}
) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        colors =
            CardDefaults.cardColors(
                containerColor = Color.White,
            ),
    ) {
        Column(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top,
        ) {
            // Each button's lambda calls the callback when the click happens, so it always runs
            // the function that was passed in on the latest composition.
            Button(
                onClick = { onPrimaryButtonClick() },
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(3.dp),
                colors =
                    ButtonDefaults.buttonColors(
                        containerColor = ButtonColor.green,
                        contentColor = Color.White,
                    ),
            ) { Text("Confirm") }
            // The outline and the label both use ButtonColor.blue, which sets this secondary
            // action apart from the green filled Confirm button.
            OutlinedButton(
                onClick = { onSecondaryButtonClick() },
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(3.dp),
                colors = ButtonDefaults.outlinedButtonColors(
                    contentColor = ButtonColor.blue,
                ),
                border = BorderStroke(1.dp, ButtonColor.blue)
            ) { Text("Go back") }
        }
    }
}


@Preview(showBackground = true)
@Composable
fun Preview() {
    Column {
        // weight is available here because Column's content lambda runs in ColumnScope. With
        // weight 1f, the screen takes the height that is left after the separately drawn bar below
        // it, so the bar appears twice in the preview.
        PieceConfirmationScreen(modifier = Modifier.weight(1f))
        ConfirmationScreenBottomBar()
    }
}
