/*
 * Shows an in-app notification card through its view binding and drops it in with an animation.
 * The card hides when tapped or after five seconds. A single main-looper Handler serves every
 * card, and each pending hide is posted with the card's binding as its token.
 */
package com.garlafen.dtdc.riderapp.utils.ui

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.animation.AnimationUtils
import com.garlafen.dtdc.riderapp.R
import com.garlafen.dtdc.riderapp.databinding.NotificationCardBinding

object NotificationCardUtil {
    private val hideHandler = Handler(Looper.getMainLooper())

    @JvmStatic
    fun showNotification(
        icon: Int,
        title: String,
        body: String,
        notificationCard: NotificationCardBinding,
        triggerFunction: (() -> Unit),
    ) {
        // Hiding first makes a reshow start from a clean GONE state before the drop-down animation
        // replays.
        hideNotification(notificationCard)
        notificationCard.apply {
            notificationText.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0)
            notificationText.text = title
            notificationBody.text = body
            val animation = AnimationUtils.loadAnimation(root.context, R.anim.drop_down)
            root.visibility = View.VISIBLE
            root.startAnimation(animation)
            root.setOnClickListener {
                hideNotification(notificationCard)
                triggerFunction.invoke()
            }
        }

        // This clears only this card's earlier timer, so showing again at 4 s hides at 9 s instead
        // of 5 s.
        hideHandler.removeCallbacksAndMessages(notificationCard)
        hideHandler.postAtTime({ hideNotification(notificationCard) }, notificationCard, SystemClock.uptimeMillis() + 5000)
    }

    private fun hideNotification(notificationCard: NotificationCardBinding) {
        // The visibility check makes a second hide, such as the timer firing after a tap, a no-op.
        if (notificationCard.root.visibility == View.VISIBLE) {
            notificationCard.root.visibility = View.GONE
        }
    }
}
