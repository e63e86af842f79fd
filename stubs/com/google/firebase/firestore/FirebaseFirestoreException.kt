// Stand-in for Firestore's FirebaseFirestoreException (not served).
package com.google.firebase.firestore

class FirebaseFirestoreException(message: String, val code: Code) : Exception(message) {
    enum class Code { NOT_FOUND, UNAVAILABLE }
}
