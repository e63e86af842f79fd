/*
 * Sends Firebase Analytics events, tagging each with a session id built once at construction from
 * the stored org id, worker code and current time. Every event goes through logEvent. The helpers
 * fill FirebaseEvent name templates and pass them to logEvent.
 */
package io.garlafen.common_ui_and_utils_android.models

import android.content.Context
import android.os.Bundle
import android.util.Log
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.garlafen.ondemand.core.interactor.LocalStore
import java.util.Calendar

class FirebaseAnalyticsEventLogger(
    val context: Context,
    val localStore: LocalStore
) {
    companion object{
        private const val MAXIMUM_FIREBASE_EVENT_LENGTH = 39
        private const val TAG = "FirebaseEventHandler"
    }

    /**
     * Set only in init, so every event from one logger shares it.
     */
    private var sessionTicket = ""

    init {
        FirebaseApp.initializeApp(context)
        updateSessionTicket()
    }

    /**
     * Example: org id 12 and worker code W7 give 12_W7_ followed by the epoch milliseconds.
     */
    private fun generateSessionTicket(): String{
        val workerCode = localStore.getValue("USER_LOGIN_WORKER_CODE", "before")
        return "${localStore.getValue("USER_LOGIN_ORG_ID", "login")}_${workerCode}_${Calendar.getInstance().timeInMillis}"
    }

    private fun updateSessionTicket(){
        sessionTicket = generateSessionTicket()
    }

    val instance: FirebaseAnalytics =  FirebaseAnalytics.getInstance(context)

    /**
     * A null bundle is replaced by a new empty one, and a caller's bundle gets session_id added in
     * place.
     */
    fun logEvent(eventName:String, eventData: Bundle? = null){
        (eventData ?: Bundle()).apply {
            putString("session_id", sessionTicket)
            // Names past 39 characters are cut, so filled templates differing only after that
            // point log under one name.
            val limitedName = eventName.take(MAXIMUM_FIREBASE_EVENT_LENGTH)
            Log.d(TAG, "logFirebaseEvent: $limitedName data $this")
            instance.logEvent(limitedName, this)
        }
    }

    /**
     * A null value becomes the text null, so a null value with attempt 2 of 3 failing gives
     * otp_event_f_null_2_3.
     */
    fun logOtpEvent(value: String?, attempt: Int, totalAttempts: Int, isSuccess:Boolean, bundle: Bundle? = null){
        logEvent(
            eventName = FirebaseEvent.OTP_EVENT
                .replace("{status}", if(isSuccess) "s" else "f")
                .replace("{value}", value.toString())
                .replace("{attempt}", attempt.toString())
                .replace("{total_attempts}", totalAttempts.toString())
            ,bundle)
    }

    fun logScreenNav(route: String, bundle: Bundle? = null){
        logEvent(
            eventName = FirebaseEvent.SCREEN_NAV.replace("{route}",route)
            ,bundle)
    }


}
