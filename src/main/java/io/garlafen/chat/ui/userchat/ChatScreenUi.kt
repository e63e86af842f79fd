/*
 * Builds the one-to-one chat screen in Jetpack Compose. UserChatView wraps a Scaffold whose top
 * bar shows the title and a back button. It then hands the message list and send callback to
 * ChatScreenUi. ChatScreenUi keeps the draft text itself and lays out the messages above the input
 * field, so callers only supply messages and react to sends.
 */
package io.garlafen.chat.ui.userchat

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import io.garlafen.chat.data.Message
import io.garlafen.chat.theme.TOPBAR

@Composable
fun UserChatView(
    title: String,
    msgList: List<Message>,
    onBackClick: () -> Unit,
    sendMsg: (String) -> Unit
) {
    // The content lambda's padding holds the top bar's insets; applying it to the Surface keeps
    // the chat from being drawn under the bar.
    Scaffold(
        topBar = { UserChatAppBar(title, onBackClick) }
    ) { padding ->
        Surface(modifier = Modifier
            .fillMaxSize()
            .padding(padding), color = Color(0xFFF7F7F7)) {
            ChatScreenUi(msgList, sendMsg)
        }
    }
}

@Composable
fun UserChatAppBar(title: String, onBackClick: () -> Unit) {
    // This is the Material TopAppBar, which takes backgroundColor and elevation, placed inside a
    // Material 3 Scaffold.
    TopAppBar(
        title = { Text(title) },
        navigationIcon = {
            IconButton(onClick = onBackClick) {
                Icon(imageVector = Icons.Default.ArrowBack, contentDescription = null)
            }
        },
        backgroundColor = TOPBAR,
        contentColor = Color.White,
        elevation = 2.dp
    )
}


@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ChatScreenUi(msgList : List<Message>, sendMsg: (String) -> Unit) {

    // The draft is kept across recompositions by remember, but it is not saveable, so it is lost
    // when this composable leaves the composition.
    var textState by remember { mutableStateOf(TextFieldValue()) }
    Surface(modifier = Modifier
        .fillMaxSize()
        .padding(10.dp), color = Color.White) {

        Box(
            modifier = Modifier
                .fillMaxSize()
                .nestedScroll(TopAppBarDefaults.pinnedScrollBehavior().nestedScrollConnection),
            contentAlignment = Alignment.TopStart
        ){
            Column(
                modifier = Modifier
                    .fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) { println("messageList = ${msgList}")
                // weight(1f) gives the message list all the height left over after the input row
                // is measured, which keeps the input at the bottom of the Column.
                Messages(
                    modifier = Modifier.weight(1f),
                    msgList
                )
                // Each keystroke writes back into textState and recomposes this function. Send is
                // enabled only for non-empty text, so "" disables it while " " enables it. sendMsg
                // is passed on unchanged, so what it receives depends on UserInputUi.
                UserInputUi(
                    onTextChanged = { textState = it },
                    textFieldValue = textState,
                    sendMessageEnabled = textState.text.isNotEmpty(),
                    sendMsgClicked = sendMsg
                )

            }
        }
    }

}

@Composable
@Preview
fun ShowChatScreenUi() {
}
