package io.garlafen.chat.db

import androidx.room.ColumnInfo
import androidx.room.PrimaryKey

/**
 * Row type for getChatListMessage, not a table. It has the ChatMessage columns plus unread_msg,
 * which Room fills from a result column with exactly that name. The other column names must keep
 * matching ChatMessage for select * to map.
 */
data class ChatListMessage(@PrimaryKey
                           val id : String,
                           val unread_msg: Long,
                           @ColumnInfo(name = "createdAt")
                           val createdAt : Long,
                           @ColumnInfo(name = "prettyName")
                           val prettyName :String,
                           @ColumnInfo(name = "orderId")
                           val orderId : String,
                           @ColumnInfo(name = "updatedAt")
                           val updatedAt: Long,
                           @ColumnInfo(name = "seenAt")
                           val seenAt: Long,
                           @ColumnInfo(name = "textMsg")
                           val textMsg: String,
                           @ColumnInfo(name = "type")
                           val type:String,
                           @ColumnInfo(name = "sentBy")
                           val sentBy: String,
                           @ColumnInfo(name = "sentId")
                           val sentId: String,
                           @ColumnInfo(name = "senderRole")
                           val senderRole: String,
                           @ColumnInfo(name = "status")
                           val status :String)
