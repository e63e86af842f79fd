/*
 * Draws one chat message as a rounded bubble. MessageUi pads the row, and MessageBoxUi uses
 * message.isAuthor to pick the side, the corner shape and the colour. The bubble shows a body
 * chosen by message type, then a footer with the time. The footer also has a status icon for the
 * user's own messages, with icon and tint looked up from the status string. The two previews pass
 * sample messages through the same MessageUi path.
 */
package io.garlafen.chat.ui.userchat

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Done
import androidx.compose.material.icons.filled.DoneAll
import androidx.compose.material.icons.filled.Schedule
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import io.garlafen.chat.data.Message
import io.garlafen.chat.data.MessageType
import io.garlafen.chat.testdata.getGuestMessage
import io.garlafen.chat.testdata.getUserMessage
import io.garlafen.chat.theme.GUEST_CHAT_THEME
import io.garlafen.chat.theme.TOPBAR
import io.garlafen.chat.ui.chatlist.ChatIcon
import io.garlafen.chat.util.convertToTTMMAA

/**
 * Corner order is topStart, topEnd, bottomEnd, bottomStart, so the guest bubble has a sharp 4dp
 * corner at its top-start and the own bubble has it at top-end.
 */
private val ChatBubbleShapeGuest = RoundedCornerShape(4.dp, 20.dp, 20.dp, 20.dp)
private val ChatBubbleShapeSelf = RoundedCornerShape(20.dp, 4.dp, 20.dp, 20.dp)
@Composable
fun MessageUi(msg: Message) {

    Row(verticalAlignment = Alignment.Top) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 10.dp, end = 10.dp)
        ) {
            MessageBoxUi(msg)
        }
    }
}

@Composable
fun MessageBoxUi(message: Message) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 5.dp),
        horizontalArrangement = if (message.isAuthor) Arrangement.End else Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {


        // Weight 1f makes this column take the row's free width, so its horizontalAlignment is
        // what pushes the bubble to the end for authored messages and to the start otherwise.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = if (message.isAuthor) Alignment.End else Alignment.Start,
        ) {
            // The 10dp gap sits on the side away from the sender, so a long bubble stops short of
            // the opposite edge.
            Surface(
                modifier = if (message.isAuthor) Modifier.padding(start = 10.dp) else Modifier.padding(
                    end = 10.dp
                ),
                shape = if (message.isAuthor) ChatBubbleShapeSelf else ChatBubbleShapeGuest,
                color = if (message.isAuthor) TOPBAR else GUEST_CHAT_THEME,
            ) {
                // End alignment right-aligns the time row under the body inside the bubble,
                // whichever side the bubble sits on.
                Column(horizontalAlignment = Alignment.End) {
                    when (val m = message.message) {
                        is MessageType.TextMessage -> {
                            Text(
                                text = m.msg,
                                modifier = Modifier.padding(10.dp),

                                )
                        }
                        is MessageType.ImageMessage -> {
                            Text(
                                text = "Its not supported right now",
                                modifier = Modifier.padding(10.dp),

                                )
                        }
                        else -> {}
                    }

                    Row(
                        modifier = Modifier.padding(start = 10.dp, end = 10.dp, bottom = 2.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = message.msgTime.convertToTTMMAA(),
                            modifier = Modifier.padding(end = 4.dp, bottom = 2.dp),
                            fontSize = 10.sp,

                            )
                        // Only authored messages get a delivery indicator; guest messages show
                        // just the time.
                        if (message.isAuthor) {
                            Icon(
                                imageVector = getIconForStatus(message.status),
                                contentDescription = "msg status",
                                tint = getIconColor(message.status),
                            )
                        }

                    }
                }
            }


        }
    }

}

/**
 * Matching is exact and case-sensitive, and "received" and "seen" share the double-check icon. For
 * example, "Sent" or an empty status falls to the else branch and shows the clock, the same as
 * "local".
 */
private fun getIconForStatus(status: String): ImageVector {
    return when (status) {
        "received" -> Icons.Filled.DoneAll
        "seen" -> Icons.Filled.DoneAll
        "sent" -> Icons.Filled.Done
        "local" -> Icons.Filled.Schedule
        else -> Icons.Filled.Schedule
    }
}

/**
 * The colour is the only thing that tells "seen" from "received", since both use DoneAll: "seen"
 * gives green and every other status gives white.
 */
private fun getIconColor(status: String): Color {
    return if (status == "seen") Color.Green else Color.White
}

@Composable
fun UserIcon(initialLetter: String) {
    ChatIcon(initialLetter)
}

@Composable
@Preview
fun ShowMessageUi() {
    MessageUi(getUserMessage())
}


@Composable
@Preview
fun ShowMessageUiGuest() {
    MessageUi(getGuestMessage())
}
