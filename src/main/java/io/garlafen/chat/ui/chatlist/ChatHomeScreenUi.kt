/*
 * Draws the chat list inside ChatBoxTheme: a Scaffold whose top bar holds the title and a back
 * arrow, and whose body is a lazy column over viewModel.msgList. Each entry is one ChatListRow
 * followed by a divider. The Scaffold's inner padding goes to the column so rows start below the
 * bar. ChatListRow lays out a letter badge, the name and last message, the time and an unread
 * badge, and reports taps with the entry's order id.
 */
package io.garlafen.chat.ui.chatlist

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import io.garlafen.chat.theme.ChatBoxTheme
import io.garlafen.chat.theme.SEND_BUTTON_COLOR
import io.garlafen.chat.theme.TOPBAR
import io.garlafen.chat.util.convertToTTMMAA

/**
 * The chat list: one row per order chat with its last message, time and unread count. A row tap
 * hands the order id on; the back arrow calls onBackPressed.
 */
@Composable
fun ChatHomeScreenUi(
    viewModel: ChatListViewModel,
    onItemClick: (String) -> Unit,
    onBackPressed: () -> Unit
) {
    ChatBoxTheme {
        Scaffold(
            topBar = {
                TopAppBar(
                    title = { Text("Chats") },
                    navigationIcon = {
                        IconButton(onClick = onBackPressed) {
                            // contentDescription is null, so screen readers give the arrow no
                            // label.
                            Icon(imageVector = Icons.Default.ArrowBack, contentDescription = null)
                        }
                    },
                    backgroundColor = TOPBAR,
                    contentColor = Color.White
                )
            }
        ) { padding ->
            LazyColumn(modifier = Modifier.fillMaxSize().padding(padding)) {
                // Keys must be unique within the list. The order id serves as the key, with null
                // mapped to the empty string.
                items(viewModel.msgList, key = { it.order_id.orEmpty() }) { chat ->
                    ChatListRow(chat, onItemClick)
                    Divider()
                }
            }
        }
    }
}

@Composable
private fun ChatListRow(chat: ChatListMessage, onItemClick: (String) -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onItemClick(chat.order_id.orEmpty()) }
            .padding(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Uses the first character of the pretty name; an empty or null name gives an empty badge.
        ChatIcon(chat.pretty_name.orEmpty().take(1))
        Spacer(Modifier.width(12.dp))
        // weight(1f) gives this column all the width left after the badge and the time column. A
        // long message is then cut with an ellipsis instead of pushing the time off the row.
        Column(modifier = Modifier.weight(1f)) {
            Text("Order #" + chat.pretty_name.orEmpty(), fontWeight = FontWeight.Bold)
            Text(chat.textMsg.orEmpty(), maxLines = 1, overflow = TextOverflow.Ellipsis, color = Color.DarkGray)
        }
        Column(horizontalAlignment = Alignment.End) {
            Text(chat.lastMsgTime.convertToTTMMAA(), fontSize = 12.sp, color = Color.Gray)
            // A count of zero or below shows no badge.
            if (chat.unReadMsgCount > 0) {
                Box(
                    modifier = Modifier.size(22.dp).background(SEND_BUTTON_COLOR, CircleShape),
                    contentAlignment = Alignment.Center
                ) {
                    Text(chat.unReadMsgCount.toString(), color = Color.White, fontSize = 12.sp)
                }
            }
        }
    }
}

/** A round badge with the first letter of the sender or order. */
@Composable
fun ChatIcon(initialLetter: String) {
    Box(
        modifier = Modifier.size(36.dp).background(TOPBAR, CircleShape),
        contentAlignment = Alignment.Center
    ) {
        // take(1) keeps the badge to one character even when a longer string is passed, and
        // uppercase capitalizes it.
        Text(initialLetter.take(1).uppercase(), color = Color.White, fontWeight = FontWeight.Bold)
    }
}
