package io.garlafen.chat.db

import android.content.Context
import android.util.Log
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

/**
 * Version 2 with no migration added, and schema export is off.
 */
@Database(entities = [ChatMessage::class], version = 2, exportSchema = false)
abstract class AppDatabase : RoomDatabase() {

    abstract fun chatDao(): ChatMessageDao

    companion object {
        @Volatile
        private var INSTANCE: AppDatabase? = null

        fun getInstance(context: Context): AppDatabase {
            Log.d("alex_Wokring", "getInstance: of database $context")
            // Checked again under the lock so that two threads passing the first check build only
            // one database.
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: buildDatabase(context).also { INSTANCE = it }
            }
        }

        /**
         * The application context keeps the singleton from holding an Activity, and main-thread
         * queries are allowed so the blocking DAO methods don't throw.
         */
        private fun buildDatabase(context: Context) =
            Room.databaseBuilder(context.applicationContext, AppDatabase::class.java, "ChatRoom.db")
                .allowMainThreadQueries().build()


    }


}
