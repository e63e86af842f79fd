/*
 * ChatApp is a process-wide singleton that routes live chat updates from ChatHelper to whichever
 * screen is listening, and raises notifications when no screen takes them. It keeps a weak
 * Context, the user stored in shared preferences, and a lazily opened AppDatabase. Call
 * initChatApp first, then setUserDetail, then setMsgUpdateListener. The last call starts the
 * global collector and syncs order listeners through refreshOrderList. Screens receive updates
 * from registerUpdateListener, and the intent helpers open the chat screens.
 */
package io.garlafen.chat

import android.content.Context
import android.content.Intent
import android.util.Log
import io.garlafen.chat.cont.ChildChatListener
import io.garlafen.chat.cont.MsgType
import io.garlafen.chat.data.UserDetail
import io.garlafen.chat.db.AppDatabase
import io.garlafen.chat.firebase.ChatHelper
import io.garlafen.chat.notification.NotificationHandler
import io.garlafen.chat.ui.chatlist.ChatListActivity
import io.garlafen.chat.ui.userchat.UserChatActivity
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ChannelResult
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.Flow

class ChatApp {
  companion object {

    /**
     * Held weakly so the singleton does not keep the Context alive; once the Context is cleared,
     * getInstance throws and the lazy database fails.
     */
    private var context: WeakReference<Context>? = null
    @Volatile private var chatApp: ChatApp? = null

    /** The initialised ChatApp; throws like getInstance when initChatApp was not called. */
    val instance: ChatApp
      @JvmName("requireInstance") get() = getInstance()

    @JvmStatic
    fun initChatApp(context: Context) {
      ChatApp.context = WeakReference(context)
    }

    @JvmStatic
    fun getInstance(): ChatApp {
      // Double-checked locking on the volatile field means concurrent first calls still create
      // exactly one ChatApp.
      if (context?.get() == null) {
        throw Exception("ChatApp is not initialized")
      }
      if (chatApp == null) {
        synchronized(this) { if (chatApp == null) chatApp = ChatApp() }
      }
      return chatApp!!
    }
  }

  val TAG = "FIRESTORE_HELPER"
  private lateinit var msgUpdateFlowListener: Flow<MsgType>
  /**
   * Assigned in setMsgUpdateListener; until then refreshOrderList returns without doing anything.
   */
  private lateinit var getAllCurrentOrders: suspend () -> Map<String, String?>?
  private val updateChatListener = Channel<Pair<String, String>>(Channel.UNLIMITED)

  private val scope = CoroutineScope(Dispatchers.IO)
  private var chatActiveListener: ChildChatListener? = null
  /**
   * Has no buffer, so trySend succeeds only while a receiver is already waiting; otherwise the
   * update counts as undelivered and may trigger a notification.
   */
  private val childMsgFlowListener: Channel<MsgType> = Channel()
  val notificationHandler = NotificationHandler
  var msgCounter = 0

  /**
   * Opened on the first .value access; throws if the Context has been cleared by then.
   */
  internal var appDatabase: Lazy<AppDatabase> = lazy { AppDatabase.getInstance(context?.get()!!) }
  internal var currentOrdersOfApp: Map<String, String?>? = null

  fun setMsgUpdateListener(getAllActiveOrder: suspend () -> Map<String, String?>?) {
    if (userDetail == null) throw Exception("User detail are not give call setUserDetail")
    // Registers only when nothing is registered yet or ChatHelper reports its listener inactive,
    // so repeated calls do not stack collectors; the order supplier and refresh still run on every
    // call.
    if (shouldChatListenerBeInitialized()) {
      msgUpdateFlowListener = ChatHelper.registerChatListener(appDatabase.value, updateChatListener)
      startGlobalListener()
      ChatHelper.setRiderOrderListener()
    }
    this.getAllCurrentOrders = getAllActiveOrder
    refreshOrderList()
  }


  fun stopChatApp() {
    ChatHelper.clearResources()
  }

  fun setUserDetail(name: String, id: String) {
    context?.get()?.let {
      SharedPref.getEditor(it)?.apply {
        putString("name", name)
        putString("id", id)
        apply()
      }

    }
  }

  fun isOrderChatAvailable(orgId_consignmentNumber: String): Boolean {
    return appDatabase.value.chatDao().isChatExists(orgId_consignmentNumber)
  }

  val userDetail: UserDetail? get() {
    val ctx = context?.get() ?: return null
    val pref = SharedPref.getSharedPref(ctx) ?: return null
    val name = pref.getString("name", "")
    val id = pref.getString("id", "")

    // Null when either stored value is missing or empty.
    return if (name.isNullOrEmpty() || id.isNullOrEmpty()) null else UserDetail(name, id)

  }

  fun registerUpdateListener(childChatListener: ChildChatListener): ReceiveChannel<MsgType> {
    // Keeps only the latest listener, and every caller shares the same channel.
    this.chatActiveListener = childChatListener
    return childMsgFlowListener
  }

  private fun startGlobalListener() {
    // Collects on IO and switches to Main only to decide on and show the notification.
    scope.launch(Dispatchers.IO) {
      msgUpdateFlowListener.collect {
        Log.d(TAG, "startGlobalListener: $it")
        val result = childMsgFlowListener.trySend(it)
        Log.d(TAG, "startGlobalListener: $result")
        withContext(Dispatchers.Main) {
          if (shouldShowNotification(result, it)) {
            val ctx = context?.get()
            if (ctx != null && it is MsgType.AddMessage)
              notificationHandler.showNotificationFor(it.msg, ctx)
          }
        }
      }
    }
  }

  // Notify when the message could not be delivered, nobody listens, or no screen shows this message
  private fun shouldShowNotification(
    result: ChannelResult<Unit>,
    it: MsgType,
  ): Boolean {
    // Example: a ChatDetail filtered on "A" receives AddMessage for "B"; trySend succeeds and a
    // listener exists, but it is not ChatList and "A" differs from "B", so a notification is
    // shown.
    return result.isFailure || chatActiveListener == null || ((it is MsgType.AddMessage) && !chatListActivityListening() && !isChatDetailListeningMsg(
      it
    ))
  }

  private fun chatListActivityListening() = chatActiveListener is ChildChatListener.ChatList

  private fun isChatDetailListeningMsg(result: MsgType): Boolean {
    // For a non-ChatDetail listener the filter is null, which matches only a message with a null
    // orderId.
    val filter = (chatActiveListener as? ChildChatListener.ChatDetail)?.filter
    val id = (result as? MsgType.AddMessage)?.msg?.orderId
    return filter == id
  }

  private fun shouldChatListenerBeInitialized(): Boolean {
    return !this::msgUpdateFlowListener.isInitialized || !ChatHelper.isChatListenerActive.get()
  }

  // Syncs the active chat listeners with the orders the app currently has
  fun refreshOrderList() {
    scope.launch {

      if (!this@ChatApp::getAllCurrentOrders.isInitialized) return@launch
      currentOrdersOfApp = getAllCurrentOrders()
      Log.d(TAG, "refreshOrderList: current order $currentOrdersOfApp")
      // Example: app orders {A,B} and rider list {B,C} give {B}.
      val updatedList = currentOrdersOfApp?.keys?.intersect(ChatHelper.riderFirestoreOrderList)
        ?: emptySet()

      Log.d(TAG, "refreshOrderList: chathelper ${ChatHelper.riderFirestoreOrderList}")
      Log.d(TAG, "refreshOrderList: to listner ${updatedList}")

      // Continuing the example with active listeners {C}: C is removed and B is added.
      val toRemove = ChatHelper.activeChatListenerMap.keys - updatedList
      for (remorder in toRemove)
        updateChatListener.send(Pair(remorder, "REMOVE"))

      val toAdd = updatedList - ChatHelper.activeChatListenerMap.keys

      Log.d(TAG, "refreshOrderList: to add $toAdd")

      for (check in toAdd) {
        Log.d(TAG, "refreshOrderList: $check")
        updateChatListener.send(Pair(check, "ADD"))
      }
      // Deletes stored chats whose order is not in the updated set.
      appDatabase.value.chatDao().removeChatOfNotRequiredOrder(updatedList.toList())

    }
  }



  fun showOrderChat(context: Context, orderId: String) {
    context.startActivity(getUserChatIntent(context, orderId))
  }

  internal fun getUserChatIntent(context: Context, orderId: String): Intent {
    return Intent(context, UserChatActivity::class.java).apply {
      putExtra("order_id", orderId)
      // NEW_TASK lets this start from a non-Activity Context such as an application Context.
      addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
  }

  fun showChatList(context: Context) {
    val intent = Intent(context, ChatListActivity::class.java)
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    context.startActivity(intent)
  }
}
