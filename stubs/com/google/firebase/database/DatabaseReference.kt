// Stand-in for Firebase Realtime Database's DatabaseReference (not served): a path into the in-memory tree.
package com.google.firebase.database

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class DatabaseReference internal constructor(private val database: FirebaseDatabase, val path: String) {

    fun child(pathString: String): DatabaseReference =
        DatabaseReference(database, if (path.isEmpty()) pathString else "$path/$pathString")

    /** Stores the value at this path, replacing the old one. */
    fun setValue(value: Any?): Task<Void> {
        synchronized(database) { database.values[path] = value }
        return Tasks.forResult(null)
    }
}
