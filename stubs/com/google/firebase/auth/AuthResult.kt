// Stand-in for Firebase Auth's AuthResult (not served): the outcome of a sign-in.
package com.google.firebase.auth

class AuthResult internal constructor(val user: FirebaseUser?)
