package io.garlafen.chat.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface ChatMessageDao {


    /**
     * REPLACE overwrites a stored row with the same id, so inserting the same message again
     * updates it.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertMsg(msg: ChatMessage): Long?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAllMsg(msgList: List<ChatMessage>): List<Long>

    @Query("select * from chatmessage where orderId= :orderId ")
    fun getChatMessage(orderId: String): List<ChatMessage>

    @Query("select count(distinct orderId) !=0 from chatmessage where orderId =:orderId")
    fun isChatExists(orderId: String): Boolean

    /**
     * One row per orderId holding its newest message, chats listed newest first. unread_msg counts
     * the chat's messages from others that are not yet seen.
     */
    @Query("select *, max(c.createdAt) as latest, (select count(*) from chatmessage m where m.orderId = c.orderId and m.sentId != :userId and m.status != 'seen') as unread_msg from ( select * from chatmessage  order by createdAt desc ) c group by orderId order by createdAt desc;")
    fun getChatListMessage(userId: String): List<ChatListMessage>


    /**
     * Ids of this chat's messages from others that are not yet seen.
     */
    @Query("select id from chatmessage where orderId = :orderId and senderRole!='R' and seenAt==0 and sentId != :userId")
    fun orderNotSeenMsg(orderId: String, userId: String): List<String>


    /**
     * Deletes every message outside the given orders. An empty list deletes them all. Returns the
     * number of rows removed.
     */
    @Query("delete from chatmessage where orderId not in (:assignedOrder)")
    fun removeChatOfNotRequiredOrder(assignedOrder: List<String>): Int

    /**
     * max() always yields a single row.
     */
    @Query("Select max(createdAt) from chatmessage where orderId =:orderId ")
    suspend fun getLastMsgTime(orderId: String) :List<Long>

    @Query("update chatmessage set status = :status where id =:msgId")
    fun updateMsgStatus(msgId: String, status: String)

    @Query("update chatmessage set status = :status , seenAt = :seenAt where id =:msgId")
    fun updateMsgStatus(msgId: String, seenAt: Long, status: String)

    /**
     * 'in_process' marks messages not yet synced. setMsgSentStatus moves them to 'sent'.
     */
    @Query("Select id from chatmessage where status='in_process'")
    fun getUnSyncedMsgId():List<String>

    @Query("Update chatmessage set status='sent' where id in(:msgId)")
    fun setMsgSentStatus(msgId:List<String>)

    @Query("select * from chatmessage")
    fun getAllMessage():List<ChatMessage>

}
