// Stand-in for the card-payment plugin app's bound service (action pluginService), which cancels.
package io.weldaria.softpos

import android.app.Service
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.Message
import android.os.Messenger

/**
 * Answers a cancel message on its replyTo messenger: nothing is in progress in the stand-in, so a
 * plain cancel and a cancel with reversal are both reported done, each only when it was asked.
 */
class PluginService : Service() {

    private val messenger = Messenger(object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            val asked = msg.data
            val reply = Message.obtain(null, 0)
            reply.data = Bundle().apply {
                putBoolean("cancelStatus", asked.getBoolean("cancelTransaction"))
                putBoolean("cancelWithReverseStatus", asked.getBoolean("cancelTransactionWithReverse"))
            }
            msg.replyTo?.send(reply)
        }
    })

    override fun onBind(intent: Intent?): IBinder = messenger.binder
}
