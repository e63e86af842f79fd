/*
 * Shows the chat screen for one order and sends the user's typed messages to Firestore. The order
 * id comes from the launching intent and is stored on the view model, which also supplies the
 * title name and the message list. Without the id the screen closes at once. Live updates run only
 * while the screen is started.
 */
package io.garlafen.chat.ui.userchat

import android.os.Bundle
import android.widget.Toast
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import io.garlafen.chat.ChatApp
import io.garlafen.chat.data.FireStoreNewMessage
import io.garlafen.chat.firebase.ChatHelper
import io.garlafen.chat.notification.NotificationHandler
import io.garlafen.chat.theme.ChatBoxTheme
import kotlinx.coroutines.launch
import java.util.Calendar
import java.util.UUID

class UserChatActivity : AppCompatActivity() {
    val viewModel by viewModels<UserChatViewModel> { UserChatViewModel.Factory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            ChatBoxTheme {
                // The send lambda reads viewModel.orderId when a message is sent, so it uses the
                // id assigned below. Each message gets a random UUID as its document id, so
                // repeated sends never overwrite each other.
                UserChatView(title = "Order #" + viewModel.prettyName,viewModel.messageList, onBackClick = { onBackPressed() }, sendMsg = {
                    ChatHelper.sendMessage("message/" + viewModel.orderId + "/messages/" + UUID.randomUUID(), FireStoreNewMessage(
                        createdAt = Calendar.getInstance().timeInMillis,
                        updatedAt = Calendar.getInstance().timeInMillis,
                        msg = it,
                        sentBy = ChatApp.instance.userDetail?.name ?: "",
                        sentId = ChatApp.instance.userDetail?.id ?: "",
                        senderRole = "R", // the rider's role, which the DAO's not-seen query leaves out
                        type = "text"
                    ))
                })
            }
        }
        // A missing or null "order_id" extra, or a null intent, falls through to handleNoOrderId.
        intent?.getStringExtra("order_id")?.let {
            viewModel.orderId = it
            viewModel.prettyName = viewModel.fetchPrettyName(it)
        } ?: handleNoOrderId()
        lifecycleScope.launch {
            // The block restarts each time the activity reaches STARTED, and its coroutine is
            // cancelled when the activity drops below that state.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.setLiveListenerForChat()
            }
        }
        NotificationHandler.removeNotifications(this)
    }

    private fun getSenderId(): String {
        if (ChatApp.instance.msgCounter % 3 == 0) {
            return "jordan"
        }
        return "casey"
    }

    /**
     * The toast tells the user why the screen closed right after opening.
     */
    private fun handleNoOrderId() {
        Toast.makeText(this, "No order Id Received", Toast.LENGTH_SHORT).show()
        finish()
    }
}
