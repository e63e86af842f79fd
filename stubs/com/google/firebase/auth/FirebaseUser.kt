// Stand-in for Firebase Auth's FirebaseUser (not served): the signed-in user of the in-memory session.
package com.google.firebase.auth

class FirebaseUser internal constructor(val uid: String)
