// Stand-in for Cloud Firestore (not served): keeps documents in memory and calls snapshot listeners on the main thread.
package com.google.firebase.firestore

import android.os.Handler
import android.os.Looper

class FirebaseFirestore internal constructor() {
    /** Documents by full path ("message/T1/messages/m1"), each a field map. */
    private val documents = LinkedHashMap<String, Map<String, Any?>>()
    private val listeners = mutableListOf<Query.Registration>()
    private val mainHandler = Handler(Looper.getMainLooper())

    fun collection(collectionPath: String): CollectionReference = CollectionReference(this, collectionPath)

    internal fun read(path: String): Map<String, Any?>? = synchronized(this) { documents[path] }

    internal fun write(path: String, data: Map<String, Any?>?) {
        val toNotify = synchronized(this) {
            if (data == null) documents.remove(path) else documents[path] = data
            listeners.filter { it.query.parentPath == path.substringBeforeLast('/') }
        }
        toNotify.forEach { registration -> mainHandler.post { registration.deliver() } }
    }

    /** Documents directly inside the collection, in insertion order. */
    internal fun documentsIn(collectionPath: String): List<Pair<String, Map<String, Any?>>> = synchronized(this) {
        documents.filterKeys { it.substringBeforeLast('/') == collectionPath }.map { it.key to it.value }
    }

    internal fun register(registration: Query.Registration) {
        synchronized(this) { listeners.add(registration) }
        mainHandler.post { registration.deliver() }
    }

    internal fun unregister(registration: Query.Registration) {
        synchronized(this) { listeners.remove(registration) }
    }

    companion object {
        private val store by lazy { FirebaseFirestore() }

        @JvmStatic
        fun getInstance(): FirebaseFirestore = store
    }
}
