/*
 * Shows the chat list screen with Compose, opening a per-order chat screen when a row is tapped
 * and passing back presses to the activity. On creation it clears posted notifications. While the
 * activity is at least started, it runs the view model's listener, which reloads the list and
 * collects updates.
 */
package io.garlafen.chat.ui.chatlist

import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import io.garlafen.chat.notification.NotificationHandler
import io.garlafen.chat.ui.userchat.UserChatActivity
import kotlinx.coroutines.launch

class ChatListActivity : ComponentActivity() {

    val viewModel: ChatListViewModel by viewModels { ChatListViewModel.Factory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            ChatHomeScreenUi(viewModel,
                onItemClick = { orderId ->
                    openChatListener(orderId)
                },
                onBackPressed = {
                    onBackPressed()
                })
        }

        NotificationHandler.removeNotifications(this)
        lifecycleScope.launch {
            // repeatOnLifecycle cancels this block when the activity drops below STARTED and
            // relaunches it on the next start, so the listener reloads each time.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.setChatListMsgListener()
            }
        }

    }


    private fun openChatListener(orderId: String) {
        val intent = Intent(this, UserChatActivity::class.java)
        // The "order_id" extra carries the tapped chat's order id to UserChatActivity.
        intent.putExtra("order_id", orderId)
        startActivity(intent)
    }

}
