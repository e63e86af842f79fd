/*
 * Draws the chat input bar: a single-line text field beside a round send button. The field keeps
 * no text of its own; the caller passes the current value in and stores each edit from
 * onTextChanged. Sending by the keyboard's Send key and by the button both go through
 * onMsgSendClick, and only while sendMessageEnabled is true. That helper hands the text to the
 * caller, clears the field through the same callback and bumps a counter held on ChatApp.instance.
 */
package io.garlafen.chat.ui.userchat

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Send
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import io.garlafen.chat.ChatApp
import io.garlafen.chat.theme.SEND_BUTTON_COLOR

/**
 * The caller must feed each value from onTextChanged back as textFieldValue, or typed characters
 * will not show. Because sendMessageEnabled defaults to false, both send paths do nothing unless
 * the caller passes true.
 */
@Composable
fun UserInputUi(
    onTextChanged: (TextFieldValue) -> Unit,
    textFieldValue: TextFieldValue,
    sendMessageEnabled: Boolean = false,
    sendMsgClicked: (String) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 10.dp)
            .border(
                1.dp, Color.Gray,
                shape = RoundedCornerShape(bottomEnd = 10.dp, bottomStart = 10.dp)
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier
                .height(72.dp)
                .wrapContentHeight()
                .padding(start = 16.dp, end = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // weight(1f) gives the text box all the row width the send button leaves over. The
            // 20dp corner radius is half of the 40dp height, so both ends are fully round.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .padding(end = 10.dp)
                    .height(40.dp)
                    .border(1.dp, Color.Gray, shape = RoundedCornerShape(20.dp, 20.dp, 20.dp, 20.dp)),
                contentAlignment = Alignment.CenterStart
            ) {
                // Only the text goes into the field, and each edit is wrapped as
                // TextFieldValue(it). The value sent to the caller therefore carries the default
                // selection, not the real cursor.
                var input = textFieldValue.text

                BasicTextField(
                    value = input,
                    onValueChange = {
                        onTextChanged(TextFieldValue(it))
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp),
                    textStyle = LocalTextStyle.current.copy(color = LocalContentColor.current),
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Text,
                        imeAction = ImeAction.Send
                    ),
                    keyboardActions = KeyboardActions(
                        onSend = {
                            if (sendMessageEnabled) {
                                // onSend reads the textFieldValue from the latest composition,
                                // which is the text the caller last stored.
                                onMsgSendClick(sendMsgClicked, textFieldValue, onTextChanged)
                            }
                        }
                    ),
                    maxLines = 1
                )
                // Draw placeholder when there is no input
                if (input.isEmpty()) {
                    // The hint is drawn after the field in the same Box, so it lies on top of the
                    // empty field. It uses the same 16dp start padding, so it lines up where typed
                    // text begins.
                    Text(
                        text = "Type...",
                        modifier = Modifier
                            .align(alignment = Alignment.CenterStart)
                            .padding(start = 16.dp),
                        style = MaterialTheme.typography.bodyLarge.copy(color = MaterialTheme.colorScheme.onSurfaceVariant),
                    )
                }
            }
            // When sending is disabled the button can still be tapped but does nothing. Only the
            // grey background shows that it is off.
            IconButton(
                onClick = {
                    if (sendMessageEnabled) {
                        onMsgSendClick(sendMsgClicked, textFieldValue, onTextChanged)
                    }
                },
                modifier = Modifier
                    .height(36.dp)
                    .clip(CircleShape)
                    .background(if (sendMessageEnabled) SEND_BUTTON_COLOR else Color.Gray)
            ) {
                Icon(
                    imageVector = Icons.Outlined.Send,
                    contentDescription = null,
                    tint = Color.White
                )
            }
        }
    }
}

/**
 * The text is read from the value passed in, so clearing the field afterwards cannot change what
 * was sent. There is no empty-text check here, so an empty string is sent whenever the caller
 * allows sending.
 */
private fun onMsgSendClick(
    sendMsgClicked: (String) -> Unit,
    textFieldValue: TextFieldValue,
    onTextChanged: (TextFieldValue) -> Unit
) {
    sendMsgClicked(textFieldValue.text)
    onTextChanged(TextFieldValue(""))
    // The counter is app-wide and rises by one per send from either path. For example, two sends
    // raise msgCounter by 2.
    ChatApp.instance.msgCounter += 1
}


@Composable
@Preview(showBackground = true)
fun ShowUserInputUi() {
    // Since sendMessageEnabled is true and the text is empty, the preview shows the coloured send
    // button and the "Type..." hint.
    UserInputUi(
        onTextChanged = {},
        textFieldValue = TextFieldValue(),
        sendMessageEnabled = true,
        sendMsgClicked = {}
    )
}
