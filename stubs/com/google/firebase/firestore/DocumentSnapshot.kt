// Stand-in for Firestore's DocumentSnapshot and QueryDocumentSnapshot (not served).
package com.google.firebase.firestore

open class DocumentSnapshot internal constructor(val reference: DocumentReference, val data: Map<String, Any?>?) {
    val id: String get() = reference.id

    /** Writes go straight into the in-memory store, so none is ever pending. */
    val metadata: SnapshotMetadata = SnapshotMetadata(false)
}

class QueryDocumentSnapshot internal constructor(reference: DocumentReference, data: Map<String, Any?>) :
    DocumentSnapshot(reference, data)

class SnapshotMetadata internal constructor(private val pendingWrites: Boolean) {
    fun hasPendingWrites(): Boolean = pendingWrites
}
