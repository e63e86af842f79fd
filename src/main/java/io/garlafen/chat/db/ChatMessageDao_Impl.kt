/*
 * Reads and writes ChatMessage rows through the RoomDatabase passed to the constructor. Writes go
 * through insert and update, each inside inTransaction, which commits only when its block returns.
 * Reads go through query, which binds the arguments, maps each cursor row with a lambda and closes
 * the cursor. toChatMessage maps columns by name, so every select * query shares it.
 * getLastMsgTime is the one suspending call and runs its query through CoroutinesRoom.execute.
 */
package io.garlafen.chat.db

import android.database.Cursor
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import java.util.concurrent.Callable

/**
 * Room implementation of ChatMessageDao: each query of the interface runs as written there, with
 * its arguments bound as parameters.
 */
class ChatMessageDao_Impl(private val db: RoomDatabase) : ChatMessageDao {

    /**
     * Replaces an existing row with the same id instead of failing, so inserting a message again
     * overwrites its stored copy.
     */
    private val insertSql = "INSERT OR REPLACE INTO `ChatMessage` (`id`,`createdAt`,`prettyName`,`orderId`,`updatedAt`," +
        "`seenAt`,`textMsg`,`type`,`sentBy`,`sentId`,`senderRole`,`status`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"

    override fun insertMsg(msg: ChatMessage): Long? = inTransaction { insert(msg) }

    /**
     * All inserts share one transaction: if any of them throws, none is kept.
     */
    override fun insertAllMsg(msgList: List<ChatMessage>): List<Long> = inTransaction { msgList.map { insert(it) } }

    override fun getChatMessage(orderId: String): List<ChatMessage> =
        query("select * from chatmessage where orderId= ? ", orderId) { it.toChatMessage() }

    /**
     * count(distinct orderId) != 0 gives one row holding 0 or 1. The ?: false only covers a cursor
     * with no rows at all.
     */
    override fun isChatExists(orderId: String): Boolean =
        query("select count(distinct orderId) !=0 from chatmessage where orderId =?", orderId) { it.getInt(0) != 0 }
            .firstOrNull() ?: false

    /**
     * With max() in the select, SQLite takes the other columns of each group from the row holding
     * the largest createdAt, so each orderId yields its newest message. unread_msg counts that
     * order's messages whose sentId is not userId and whose status is not 'seen'. The groups are
     * sorted newest first, and the latest column is never read.
     */
    override fun getChatListMessage(userId: String): List<ChatListMessage> = query(
        "select *, max(c.createdAt) as latest, (select count(*) from chatmessage m where m.orderId = c.orderId and m.sentId != ? and m.status != 'seen') as unread_msg from ( select * from chatmessage  order by createdAt desc ) c group by orderId order by createdAt desc;",
        userId
    ) {
        val msg = it.toChatMessage()
        ChatListMessage(
            msg.id, it.getLong(it.getColumnIndexOrThrow("unread_msg")), msg.createdAt, msg.prettyName, msg.orderId,
            msg.updatedAt, msg.seenAt, msg.textMsg, msg.type, msg.sentBy, msg.sentId, msg.senderRole, msg.status
        )
    }

    /**
     * Ids of messages in the order that are still unseen (seenAt 0), not from sender role 'R' and
     * not sent by userId.
     */
    override fun orderNotSeenMsg(orderId: String, userId: String): List<String> = query(
        "select id from chatmessage where orderId = ? and senderRole!='R' and seenAt==0 and sentId != ?", orderId, userId
    ) { it.getString(0) }

    /**
     * One placeholder per kept order id: three ids give not in (?,?,?). Returns the number of
     * deleted rows.
     */
    override fun removeChatOfNotRequiredOrder(assignedOrder: List<String>): Int =
        update("delete from chatmessage where orderId not in (${placeholders(assignedOrder.size)})", *assignedOrder.toTypedArray())

    /**
     * max over no matching rows still returns one NULL row. The null check and filterNotNull turn
     * that case into an empty list; otherwise the list holds one time.
     */
    override suspend fun getLastMsgTime(orderId: String): List<Long> = CoroutinesRoom.execute(db, false, Callable {
        query("Select max(createdAt) from chatmessage where orderId =? ", orderId) { if (it.isNull(0)) null else it.getLong(0) }
            .filterNotNull()
    })

    override fun updateMsgStatus(msgId: String, status: String) {
        update("update chatmessage set status = ? where id =?", status, msgId)
    }

    override fun updateMsgStatus(msgId: String, seenAt: Long, status: String) {
        // Arguments follow the placeholder order: status and msgId bind as text, seenAt as a long.
        update("update chatmessage set status = ? , seenAt = ? where id =?", status, seenAt, msgId)
    }

    /**
     * Messages still marked 'in_process'; setMsgSentStatus moves a given list of ids to 'sent'.
     */
    override fun getUnSyncedMsgId(): List<String> =
        query("Select id from chatmessage where status='in_process'") { it.getString(0) }

    override fun setMsgSentStatus(msgId: List<String>) {
        update("Update chatmessage set status='sent' where id in(${placeholders(msgId.size)})", *msgId.toTypedArray())
    }

    override fun getAllMessage(): List<ChatMessage> = query("select * from chatmessage") { it.toChatMessage() }

    private fun insert(msg: ChatMessage): Long {
        // Each message gets a fresh statement. use closes it after executeInsert, which returns
        // the new row id.
        val stmt = db.compileStatement(insertSql)
        stmt.bindString(1, msg.id)
        stmt.bindLong(2, msg.createdAt)
        stmt.bindString(3, msg.prettyName)
        stmt.bindString(4, msg.orderId)
        stmt.bindLong(5, msg.updatedAt)
        stmt.bindLong(6, msg.seenAt)
        stmt.bindString(7, msg.textMsg)
        stmt.bindString(8, msg.type)
        stmt.bindString(9, msg.sentBy)
        stmt.bindString(10, msg.sentId)
        stmt.bindString(11, msg.senderRole)
        stmt.bindString(12, msg.status)
        return stmt.use { it.executeInsert() }
    }

    /**
     * setTransactionSuccessful runs only after block returns. If block throws, the transaction
     * stays unmarked and endTransaction rolls it back.
     */
    private fun <T> inTransaction(block: () -> T): T {
        db.beginTransaction()
        try {
            val result = block()
            db.setTransactionSuccessful()
            return result
        } finally {
            db.endTransaction()
        }
    }

    private fun update(sql: String, vararg args: Any): Int = inTransaction {
        val stmt = db.compileStatement(sql)
        // Binding positions start at 1. Only a Long binds as a number; any other value, an Int
        // included, binds as its toString text.
        args.forEachIndexed { index, arg ->
            when (arg) {
                is Long -> stmt.bindLong(index + 1, arg)
                else -> stmt.bindString(index + 1, arg.toString())
            }
        }
        stmt.use { it.executeUpdateDelete() }
    }

    private fun <T> query(sql: String, vararg args: Any, row: (Cursor) -> T): List<T> {
        // The cursor list is sized up front from the row count. row is called once per row, with
        // the cursor already on that row.
        val cursor = db.query(sql, args.map { it }.toTypedArray())
        cursor.use {
            val result = ArrayList<T>(it.count)
            while (it.moveToNext()) result.add(row(it))
            return result
        }
    }

    /**
     * A count of 0 gives an empty string.
     */
    private fun placeholders(count: Int) = List(count) { "?" }.joinToString(",")

    /**
     * Columns are found by name, so their order in the select does not matter. A missing column
     * makes getColumnIndexOrThrow throw IllegalArgumentException.
     */
    private fun Cursor.toChatMessage() = ChatMessage(
        id = getString(getColumnIndexOrThrow("id")),
        createdAt = getLong(getColumnIndexOrThrow("createdAt")),
        prettyName = getString(getColumnIndexOrThrow("prettyName")),
        orderId = getString(getColumnIndexOrThrow("orderId")),
        updatedAt = getLong(getColumnIndexOrThrow("updatedAt")),
        seenAt = getLong(getColumnIndexOrThrow("seenAt")),
        textMsg = getString(getColumnIndexOrThrow("textMsg")),
        type = getString(getColumnIndexOrThrow("type")),
        sentBy = getString(getColumnIndexOrThrow("sentBy")),
        sentId = getString(getColumnIndexOrThrow("sentId")),
        senderRole = getString(getColumnIndexOrThrow("senderRole")),
        status = getString(getColumnIndexOrThrow("status"))
    )
}
