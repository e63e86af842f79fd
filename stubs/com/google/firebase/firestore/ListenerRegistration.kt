// Stand-in for Firestore's ListenerRegistration (not served).
package com.google.firebase.firestore

interface ListenerRegistration {
    fun remove()
}
