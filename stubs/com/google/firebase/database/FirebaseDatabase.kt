// Stand-in for Firebase Realtime Database (not served): one in-memory tree of values keyed by path.
package com.google.firebase.database

class FirebaseDatabase private constructor() {
    internal val values = LinkedHashMap<String, Any?>()
    var logLevel: Logger.Level = Logger.Level.INFO
        private set

    fun getReference(): DatabaseReference = DatabaseReference(this, "")

    fun setLogLevel(level: Logger.Level) {
        logLevel = level
    }

    companion object {
        private val database by lazy { FirebaseDatabase() }

        @JvmStatic
        fun getInstance(): FirebaseDatabase = database
    }
}
