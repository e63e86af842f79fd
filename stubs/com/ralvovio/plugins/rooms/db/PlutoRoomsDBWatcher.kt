// Stand-in for Pluto's Room database watcher (not served): records which databases are watched.
package com.ralvovio.plugins.rooms.db

import androidx.room.RoomDatabase

object PlutoRoomsDBWatcher {
    private val watched = mutableMapOf<String, Class<out RoomDatabase>>()

    fun watch(name: String, dbClass: Class<out RoomDatabase>) {
        watched[name] = dbClass
    }
}
