package io.garlafen.chat.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One row per message, keyed by id. Room names the table after the class, which the DAO queries
 * write as chatmessage.
 */
@Entity
data class ChatMessage(
    @PrimaryKey
    val id: String,
    @ColumnInfo(name = "createdAt")
    val createdAt: Long,
    @ColumnInfo(name = "prettyName")
    val prettyName: String,
    @ColumnInfo(name = "orderId")
    val orderId: String,
    @ColumnInfo(name = "updatedAt")
    val updatedAt: Long,
    @ColumnInfo(name = "seenAt")
    val seenAt: Long,
    @ColumnInfo(name = "textMsg")
    val textMsg: String,
    @ColumnInfo(name = "type")
    val type: String,
    @ColumnInfo(name = "sentBy")
    val sentBy: String,
    @ColumnInfo(name = "sentId")
    val sentId: String,
    @ColumnInfo(name = "senderRole")
    val senderRole: String,
    @ColumnInfo(name = "status")
    val status: String
)
