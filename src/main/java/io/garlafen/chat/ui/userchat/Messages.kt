/*
 * Shows a list of chat messages in a lazily composed column that is anchored to the bottom, with a
 * preview that uses generated sample data.
 */
package io.garlafen.chat.ui.userchat

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import io.garlafen.chat.data.Message
import io.garlafen.chat.testdata.createMessageList

@Composable
fun Messages(modifier: Modifier, messages: List<Message>) {
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        // Items are laid out from the bottom up
        LazyColumn(reverseLayout = true) {
            // With reverseLayout, messages[0] sits at the bottom and later entries stack above it.
            for (msg in messages) {
                // Items have no keys, so each item's state follows its index rather than the
                // message.
                item { MessageUi(msg) }
            }
        }
    }
}

@Preview
@Composable
fun ShowMessages() {
    // The preview passes a bare Modifier, so the box takes its content's size.
    Messages(Modifier, createMessageList())
}
