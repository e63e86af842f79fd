// Stand-in for Pluto's Room database watcher (the served 3.0.1 plugin needs the full Pluto core): records which
// databases are watched.
package com.pluto.plugins.rooms.db

import androidx.room.RoomDatabase

object PlutoRoomsDBWatcher {
    private val watched = mutableMapOf<String, Class<out RoomDatabase>>()

    fun watch(name: String, dbClass: Class<out RoomDatabase>) {
        watched[name] = dbClass
    }
}
