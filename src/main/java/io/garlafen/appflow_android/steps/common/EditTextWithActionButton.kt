/*
 * Renders a single-line outlined text field with a leading icon and a submit button inside its
 * trailing slot, and passes the entered text to a caller callback before clearing the field. The
 * text and the button's enabled flag live in remembered state that both the change handler and the
 * click handler read and write. Text that lands in an empty field as a burst of more than two
 * characters is submitted at once, with no button press. Focus can be requested once, after the
 * field is first composed.
 */
package io.garlafen.appflow_android.steps.common

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em

import io.garlafen.appflow_android.R
import io.garlafen.appflow_android.theme.Border
import io.garlafen.appflow_android.theme.ButtonColor
import io.garlafen.appflow_android.theme.Colors
import io.garlafen.appflow_android.theme.Padding
import io.garlafen.appflow_android.theme.StringResources
import io.garlafen.appflow_android.theme.TextColor
import io.garlafen.appflow_android.theme.outlineColors

/**
 * The caller never sees the text while it is being typed: onButtonClick receives only submitted
 * values, as they stand with no trimming. requestFocusOnLoad is read only on the first
 * composition.
 */
@Composable
fun TextFieldWithButton(
    modifier: Modifier = Modifier,
    headerLabel : String ="",
    textFieldLabel: String = "",
    buttonLabel: String = StringResources.add,
    onButtonClick: (String) -> Unit,
    requestFocusOnLoad : Boolean = false
) {
    // The text is held here instead of being passed in, so each submission resets it locally
    // without any state owned by the caller.
    var text by remember { mutableStateOf("") }
    // Tracked apart from text so the trailing button can be enabled or disabled directly; the
    // change handler sets it from whether the new value is non-empty.
    var enableButton by remember { mutableStateOf(false) }

    // The requester is attached to the text field below; requestFocus works only once that
    // modifier is in place, which is why the request is made from an effect.
    val focusRequester = remember { FocusRequester() }
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Keyed on onButtonClick, so a new callback gets a new handler. The delegated text is read
        // at call time, so the burst check sees the current value. Example: the field is empty and
        // "12345" arrives, so 5 - 0 > 2 and it is submitted and cleared. Typing "a" and then "b"
        // only stores each value. Three characters arriving at once into an empty field are
        // submitted; two are kept as typed.
        val onValueChange = remember(onButtonClick) {
            { newText: String ->
                enableButton = newText.isNotEmpty()
                // more than 2 chars entered at once into an empty field are submitted right away
                if (text.isEmpty() && newText.length - text.length > 2) {
                    // The text is stored before the callback and cleared after it, so the field is
                    // empty again by the end of this handler.
                    text = newText
                    onButtonClick(newText)
                    text = ""
                } else {
                    text = newText
                }
            }
        }

        // Clicking with an empty field does nothing; otherwise the text is submitted, then the
        // field is cleared and the button disabled until new input arrives.
        val onClick = remember(onButtonClick) {
            {
                if (text.isNotEmpty()) {
                    onButtonClick(text)
                    text = ""
                    enableButton = false
                }
            }
        }

        OutlinedTextField(
            value = text,
            onValueChange = onValueChange,
            modifier = Modifier
                .focusRequester(focusRequester)
                .fillMaxWidth(),
            label = {
                androidx.compose.material3.Text(
                    headerLabel,
                    modifier = Modifier.fillMaxWidth(),
                    color = TextColor.textSecondaryColor,
                    style = LocalTextStyle.current.merge(
                        MaterialTheme.typography.bodyMedium.copy(
                            lineHeight = 1.2.em
                        )
                    )
                )
            },
            placeholder = {
                Text(
                    textFieldLabel,
                    modifier = Modifier.fillMaxWidth(),
                    color = TextColor.textSecondaryColor,
                    style = LocalTextStyle.current.merge(
                        MaterialTheme.typography.bodyMedium.copy(
                            lineHeight = 1.2.em
                        )
                    )
                )

            },
            leadingIcon = {
                Icon(
                    painter = painterResource(id = R.drawable.ic_barcode),
                    contentDescription = null,
                    modifier = Modifier.padding(start = 4.dp)
                )
            },
            trailingIcon = {
                Button(
                    onClick = onClick,
                    modifier = Modifier
                        .padding(start = 4.dp, end = 4.dp),
                    enabled = enableButton,
                    shape = RoundedCornerShape(Padding.paddingSmall_8),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = ButtonColor.buttonPrimaryBackgroundColor,
                        disabledContainerColor = ButtonColor.buttonDisabledBackgroundColor
                    ), // Set the disabled button color
                    border = BorderStroke(
                        Border.borderWidth_0_1,
                        Colors.secondaryColor
                    )
                ) {
                    // The label is drawn white whether or not the button is enabled; only the
                    // container color changes when it is disabled.
                    Text(
                        buttonLabel, color = Color.White,
                        style = LocalTextStyle.current.merge(
                            MaterialTheme.typography.bodyMedium.copy(
                                fontWeight = FontWeight.Bold,
                                lineHeight = 1.2.em
                            )
                        )
                    )
                }
            },
            keyboardOptions = KeyboardOptions.Default.copy(imeAction = ImeAction.Done),
            maxLines = 1,
            colors = outlineColors,


            )
        // The Unit key makes this run once, when the field first enters composition, so changing
        // requestFocusOnLoad afterwards never triggers a focus request.
        LaunchedEffect(Unit) {
            if (requestFocusOnLoad) {
                focusRequester.requestFocus()
            }
        }
    }
}

/**
 * Uses the default labels and a callback that does nothing, so the preview shows only the layout.
 */
@Preview(showBackground = true)
@Composable
fun TextFieldWithButtonPreview() {
    TextFieldWithButton(
        onButtonClick = {
        }
    )
}
