/*
 * Keeps a Firebase sign-in in step with a custom token held in LocalStore, along with a stored
 * flag recording whether the last sign-in succeeded. On login, handleFirebaseAuthenticationOnLogin
 * saves the token, signs out any existing session, resets the flag and calls updateFirebaseAuth.
 * updateFirebaseAuth signs in with the stored token only while the flag is false, and sets the
 * flag from the asynchronous result. Blank tokens never reach Firebase and go to
 * reportNullTokenException instead.
 */
package com.garlafen.dtdc.riderapp.utils.firebase

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.garlafen.ondemand.riderapp.firebase.FirebaseEventHandler
import com.garlafen.dtdc.riderapp.utils.extensions.ContextUtility
import com.garlafen.dtdc.riderapp.utils.reportException
import com.garlafen.ondemand.core.interactor.LocalStore
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber

object FirebaseUtility : KoinComponent {

    private const val SHARED_PREF_FIREBASE_TOKEN = "SHARED_PREF_FIREBASE_TOKEN"
    private const val SHARED_PREF_FIREBASE_LOGIN_USER = "SHARED_PREF_FIREBASE_LOGIN_USER"
    /**
     * Koin resolves this lazily on first use, so Koin must be started before any method here
     * touches the store.
     */
    private val localStore : LocalStore by inject()

    /**
     * Any exception while asking FirebaseAuth counts as no session.
     */
    private fun isFirebaseSessionActive(): Boolean {
        return try {
            val firebaseAuth: FirebaseAuth = FirebaseAuth.getInstance()
            val firebaseUser: FirebaseUser? = firebaseAuth.currentUser
            (firebaseUser != null)
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    private fun signOutFirebase() {
        try {
            val firebaseAuth: FirebaseAuth = FirebaseAuth.getInstance()
            if(isFirebaseSessionActive()){
                firebaseAuth.signOut()
            }
        } catch (e: Exception) {
            reportException(e)
        }
    }

    /**
     * Whether sign-in is needed comes from the stored flag, not from FirebaseAuth: when the flag
     * is true this only logs the event. The flag is written inside the completion listener, so it
     * changes after this method has returned.
     */
    @JvmStatic
    fun updateFirebaseAuth() {
        val firebaseToken = getFirebaseToken()
        val firebaseAuthStatus = getFirebaseAuthStatus()
        FirebaseEventHandler.logUpdateFirebaseAuthEvent(firebaseAuthStatus, firebaseToken)
        if (!firebaseAuthStatus) {
            if (firebaseToken.isBlank()) {
                reportNullTokenException()
                return
            }
            val auth: FirebaseAuth = FirebaseAuth.getInstance()
            // Success sets the flag true, while failure or an exception while handling the result
            // sets it false, so the next call will try again.
            auth.signInWithCustomToken(firebaseToken).addOnCompleteListener {
                try {
                    if (it.isSuccessful) {
                        Timber.tag("firebaseToken").w("signInWithCustomToken:success")
                        markFirebaseAuthStatus(true)
                    } else {
                        markFirebaseAuthStatus(false)
                        // If sign in fails, display a message to the user.
                        Timber.tag("firebaseToken").w("signInWithCustomToken:failure")
                        it.exception?.let { it1 -> reportException(it1) }
                        ContextUtility.showToastMessage("Authentication failed.")
                    }
                } catch (e: Exception) {
                    markFirebaseAuthStatus(false)
                    reportException(e)
                }
            }
        }
    }

    fun markFirebaseAuthStatus(status: Boolean) {
        localStore.putValue(SHARED_PREF_FIREBASE_LOGIN_USER,status)
    }

    fun getFirebaseAuthStatus(): Boolean {
        return localStore.getValue(SHARED_PREF_FIREBASE_LOGIN_USER,false)
    }

    fun getFirebaseToken(): String {
        // An empty default means an unsaved token reads as blank to updateFirebaseAuth.
        return localStore.getValue(SHARED_PREF_FIREBASE_TOKEN, "")
    }

    @JvmStatic
    fun saveFirebaseToken(token: String?) {
        // A null or blank token leaves any previously saved token in place.
        if (token.isNullOrBlank()) {
            reportNullTokenException()
        } else {
            localStore.putValue(SHARED_PREF_FIREBASE_TOKEN,token)
        }
    }

    @JvmStatic
    fun handleFirebaseAuthenticationOnLogin(token: String?) {
        // Checked here so that a blank token stops the whole login sequence, not just the save.
        if (token.isNullOrBlank()) {
            reportNullTokenException()
            return
        }
        saveFirebaseToken(token)
        // Signing out drops any earlier Firebase session and clears the stored flag.
        signOutFirebase()
        markFirebaseAuthStatus(false)
        // Must follow the reset to false, since updateFirebaseAuth skips sign-in while the flag is
        // true.
        updateFirebaseAuth()
    }

    private fun reportNullTokenException() {
        val isShowLiveLocation = localStore.getValue("firebase_live_tracking",false)
        val isChatFeatureEnables = localStore.getValue("SHARED_PREF_ENABLE_CHAT_FEATURE",false)
        // A blank token is reported only when either stored flag is true and otherwise passes
        // silently.
        if (isShowLiveLocation || isChatFeatureEnables) {
            reportException(Exception("Firebase token is blank"))
        }
    }
}
