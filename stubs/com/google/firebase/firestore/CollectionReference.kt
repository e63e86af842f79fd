// Stand-in for Firestore's CollectionReference (not served).
package com.google.firebase.firestore

class CollectionReference internal constructor(firestore: FirebaseFirestore, val path: String) :
    Query(firestore, path, emptyList(), null) {

    /**
     * The path is not checked here; Firestore throws when the joined path does not name a
     * document.
     */
    fun document(documentPath: String): DocumentReference = DocumentReference(firestore, "$path/$documentPath")
}
