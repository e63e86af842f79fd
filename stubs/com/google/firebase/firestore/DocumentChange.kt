// Stand-in for Firestore's DocumentChange (not served).
package com.google.firebase.firestore

class DocumentChange internal constructor(val document: QueryDocumentSnapshot, val type: Type) {
    enum class Type { ADDED, MODIFIED, REMOVED }
}
