/*
 * Keeps chat messages in a local database in step with Firestore and reports each change as a
 * MsgType event. registerChatListener reads ADD/REMOVE commands for conversation ids from a
 * channel and attaches or detaches one Firestore snapshot listener per id. Each snapshot marks
 * server-confirmed local messages as sent, stores new messages and marks them received, and pushes
 * events into the returned flow. setRiderOrderListener separately mirrors the current user's rider
 * orders into a shared set. The object's fields hold the live registrations, and clearResources
 * tears them all down.
 */
package io.garlafen.chat.firebase

import android.util.Log
import com.google.firebase.firestore.CollectionReference
import com.google.firebase.firestore.DocumentChange
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.MetadataChanges
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import io.garlafen.chat.ChatApp
import io.garlafen.chat.cont.MsgType
import io.garlafen.chat.converter.toChatMessage
import io.garlafen.chat.converter.toRiderOrderMap
import io.garlafen.chat.data.FireStoreNewMessage
import io.garlafen.chat.db.AppDatabase
import java.util.Calendar
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.collections.intersect
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

object ChatHelper {
    private const val TAG = "FIRESTORE_HELPER"
    /**
     * Keyed by conversation id, so each id has at most one live listener; both the command loop
     * and clearResources read and change it.
     */
    val activeChatListenerMap: ConcurrentHashMap<String, ListenerRegistration> = ConcurrentHashMap()
    private var riderCurrentOrderListener: ListenerRegistration? = null
    /**
     * Holds the values produced by toRiderOrderMap, so additions and removals match only when the
     * mapped values are equal.
     */
    val riderFirestoreOrderList: MutableSet<String> = mutableSetOf()
    val isChatListenerActive: AtomicBoolean = AtomicBoolean(false)


    /**
     * The flow body runs the command loop itself, so events are produced only while the caller
     * collects, and the body ends only once updateChannel is closed.
     */
    fun registerChatListener(
        appDatabase: AppDatabase,
        updateChannel: Channel<Pair<String, String>>
    ): Flow<MsgType> = callbackFlow {
        val db = Firebase.firestore
        isChatListenerActive.set(true)
        try {
        // Suspends on each receive; the awaitClose below is reached only after updateChannel is
        // closed.
        for (pair in updateChannel) {
            val (sentId, boolUpdate) = pair
            Log.d(TAG, "registerChatListener: $pair")
            if (boolUpdate == "ADD" && activeChatListenerMap[sentId] == null) {
                // Fetches only messages newer than the last stored createdAt for this id; with no
                // stored message the lower bound is 0, so the whole history is delivered.
                activeChatListenerMap[sentId] =
                    db.collection("message").document(sentId).collection("messages")
                        .whereGreaterThan("createdAt", getTimeForChatListening(sentId))
                        .orderBy("createdAt", Query.Direction.DESCENDING)
                        .addSnapshotListener(MetadataChanges.INCLUDE) { snapshot, e ->
                            if (e != null) {
                                Log.w(TAG, "Listen failed.", e)
                                return@addSnapshotListener
                            }
                            // MetadataChanges.INCLUDE also fires when a local write is confirmed,
                            // so only documents without pending writes count as confirmed by the
                            // server.
                            val idList: MutableSet<String> = mutableSetOf()
                            snapshot?.documents?.forEach { documentSnapshot ->
                                if (!documentSnapshot.metadata.hasPendingWrites()) {
                                    idList.add(documentSnapshot.id)
                                }
                            }
                            // For example, local unsynced ids {a, b} and confirmed ids {b, c} give
                            // {b}, which alone is marked sent.
                            val unSyncedMsg = appDatabase.chatDao().getUnSyncedMsgId().intersect(idList)
                            if (unSyncedMsg.isNotEmpty()) {
                                appDatabase.chatDao().setMsgSentStatus(unSyncedMsg.toList())
                            }
                            unSyncedMsg.forEach {
                                // trySendBlocking blocks the snapshot callback thread while the
                                // flow's buffer is full.
                                channel.trySendBlocking(MsgType.UpdateMessage(it, "sent"))
                            }

                            // The first snapshot reports every matching document as ADDED, so
                            // messages already newer than the stored time are inserted here too.
                            snapshot?.documentChanges?.forEach { dc ->
                                when (dc.type) {
                                    DocumentChange.Type.ADDED -> {
                                        Log.d(TAG, "Changes data: ${dc.document.data}  ${dc.document.id}")
                                        val chatMessage = dc.document.toChatMessage()
                                        Log.d(TAG, "registerChatListener: $chatMessage")
                                        appDatabase.chatDao().insertMsg(chatMessage)

                                        println("updated msg")
                                        // Only messages sent by someone else are written back as
                                        // received.
                                        msgReceived(
                                            chatMessage.orderId, chatMessage.id, chatMessage.sentId
                                        )
                                        channel.trySendBlocking(MsgType.AddMessage(chatMessage))
                                    }
                                    // Copies the server's status into the local row and reports
                                    // it, keyed by document id.
                                    DocumentChange.Type.MODIFIED -> {
                                        appDatabase.chatDao().updateMsgStatus(
                                            dc.document.id, dc.document.toChatMessage().status
                                        )
                                        channel.trySendBlocking(
                                            MsgType.UpdateMessage(
                                                dc.document.id,
                                                dc.document.toChatMessage().status
                                            )
                                        )
                                    }
                                    else -> {
                                        Log.d(
                                            TAG, "registerChatListener: not supporting this"
                                        )
                                    }
                                }
                            }
                        }
            } else if (boolUpdate == "REMOVE") {
                // A REMOVE for an id with no listener still emits RemoveChat.
                val removedChat = activeChatListenerMap[sentId]
                removedChat?.remove()
                activeChatListenerMap.remove(sentId)
                channel.trySendBlocking(MsgType.RemoveChat(sentId))
            }
        }
        } catch (e: CancellationException) {
            // Cancellation inside the loop skips awaitClose, so cleanup happens here and the
            // exception is rethrown so cancellation still completes.
            clearResources()
            throw e
        }
        // Keeps the flow open after updateChannel closes, until the collector cancels it.
        awaitClose {
            Log.d(TAG, "registerChatListener: close this channel")
            clearResources()
            channel.close()
        }
        Log.d(TAG, "registerChatListener: at bottom ${channel.isClosedForSend}")
    }

    /**
     * Compares the sender with the logged-in user's id; a null user id never matches, so the
     * update is sent.
     */
    private fun msgReceived(orderId: String, msgId: String, sentId: String) {
        if (sentId != ChatApp.instance.userDetail?.id) {
            updateMsgStatus(
                "message/$orderId/messages/$msgId", hashMapOf<String, Any>(
                    "status" to "received", "updatedAt" to Calendar.getInstance().timeInMillis
                )
            )
        }
    }

    /**
     * The local row is set to seen at once, without waiting for the Firestore update to succeed.
     */
    fun msgSeen(orderId: String, msgId: String) {
        updateMsgStatus(
            "message/$orderId/messages/$msgId", hashMapOf<String, Any>(
                "status" to "seen", "seenAt" to Calendar.getInstance().timeInMillis
            )
        )
        ChatApp.instance.appDatabase.value.chatDao().updateMsgStatus(
            msgId, Calendar.getInstance().timeInMillis, "seen"
        )
    }

    /**
     * If there is no logged-in user id, no listener is attached and the stored registration
     * becomes null.
     */
    fun setRiderOrderListener() {
        val db = Firebase.firestore
        riderCurrentOrderListener =
            ChatApp.instance.userDetail?.id?.let { db.collection("rider").document(it).collection("orders") }
                ?.addSnapshotListener { snapshot, e ->
                    if (e != null) {
                        Log.w(TAG, "Listen failed.", e)
                        return@addSnapshotListener
                    }
                    snapshot?.documentChanges?.forEach { dc ->
                        Log.d(
                            TAG,
                            "new order listener received: ${dc.document.data}  ${dc.document.id}"
                        )
                        // Only ADDED and REMOVED changes alter the set; MODIFIED changes are
                        // logged and ignored.
                        if (dc.type == DocumentChange.Type.ADDED) {
                            riderFirestoreOrderList.add(dc.document.toRiderOrderMap())
                        } else if (dc.type == DocumentChange.Type.REMOVED) {
                            riderFirestoreOrderList.remove(dc.document.toRiderOrderMap())
                        }
                        println("updated msg")
                    }
                    // Runs once per snapshot, after every change in it has been applied.
                    ChatApp.instance.refreshOrderList()
                }
    }

    /**
     * Also removes the rider order listener, so cancelling the chat flow stops order tracking as
     * well.
     */
    fun clearResources() {
        riderCurrentOrderListener?.remove()
        riderCurrentOrderListener = null
        isChatListenerActive.set(false)
        activeChatListenerMap.entries.forEach {
            it.value.remove()
        }
        activeChatListenerMap.clear()
    }

    /**
     * Returns the first value from getLastMsgTime, or 0 when it returns nothing.
     */
    private suspend fun getTimeForChatListening(orderId: String): Long {
        return ChatApp.instance.appDatabase.value.chatDao().getLastMsgTime(orderId).firstOrNull()
            ?: 0L
    }

    /**
     * Segments alternate collection, document, collection, and so on. For example,
     * "message/o1/messages/m1" resolves to document m1, while an odd number of segments ends on a
     * collection, leaves returnRef null and writes nothing.
     */
    fun sendMessage(fullPath: String, chatMessage: FireStoreNewMessage) {
        val db = Firebase.firestore
        var returnRef: DocumentReference? = null
        var lRef: Any? = null
        // Path segments alternate between collections and documents
        fullPath.split("/").forEachIndexed { index, spath ->
            if (index == 0) {
                lRef = db.collection(spath)
            } else {
                lRef = (lRef as? CollectionReference)?.document(spath)
                    ?: (lRef as? DocumentReference)?.collection(spath)
            }
        }
        if (lRef is DocumentReference) {
            returnRef = lRef as DocumentReference
        }
        // set replaces the whole document at the resolved path; the outcome is only logged.
        returnRef?.set(chatMessage)?.addOnSuccessListener {
            Log.d(TAG, "DocumentSnapshot successfully written!")
        }?.addOnFailureListener { e ->
            Log.w(TAG, "Error writing document", e)
        }
    }

    /**
     * Resolves the path the same way as sendMessage, but update changes only the given fields and
     * fails when the document does not exist.
     */
    private fun updateMsgStatus(fullPath: String, chatUpdate: HashMap<String, Any>) {
        val db = Firebase.firestore
        var returnRef: DocumentReference? = null
        var lRef: Any? = null
        // Path segments alternate between collections and documents
        fullPath.split("/").forEachIndexed { index, spath ->
            if (index == 0) {
                lRef = db.collection(spath)
            } else {
                lRef = (lRef as? CollectionReference)?.document(spath)
                    ?: (lRef as? DocumentReference)?.collection(spath)
            }
        }
        if (lRef is DocumentReference) {
            returnRef = lRef as DocumentReference
        }
        returnRef?.update(chatUpdate)?.addOnSuccessListener {
            Log.d(TAG, "DocumentSnapshot successfully written!")
        }?.addOnFailureListener { e ->
            Log.w(TAG, "Error writing document", e)
        }
    }
}
