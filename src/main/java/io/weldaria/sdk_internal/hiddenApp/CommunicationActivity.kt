/*
 * Starts a payment plugin app and returns its result to a suspend callback. send keeps the
 * callback in a companion field shared by all instances and starts this activity in a new task.
 * onCreate passes every extra on to the plugin package named by "paymentPlugin". The callback is
 * read and cleared once: it gets the plugin's extras on RESULT_OK, or an empty Bundle from onPause
 * while finishing.
 */
package io.weldaria.sdk_internal.hiddenApp

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import io.weldaria.sdk.R
import kotlinx.coroutines.launch

class CommunicationActivity : AppCompatActivity() {


    companion object {
        /**
         * Only one pending callback exists at a time, so a second send before the first finishes
         * replaces it and the first caller then gets nothing.
         */
        private var callbackAction: (suspend (Bundle) -> Unit)? = null

        fun send(context: Context, bundle: Bundle, callback: suspend (Bundle) -> Unit) {

            bundle.putString("versionName", "2.1.73")
            bundle.putInt("versionCode", 97)

            val intent = Intent(context, CommunicationActivity::class.java)
            intent.putExtras(bundle)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)

            callbackAction = callback
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {




        requestedOrientation =
            if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
                ActivityInfo.SCREEN_ORIENTATION_LOCKED
            } else {
                ActivityInfo.SCREEN_ORIENTATION_NOSENSOR
            }
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_communication)

        // If the plugin returns any other result code, the callback is not invoked here; finish()
        // then leads to onPause, which hands it an empty Bundle.
        val activityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
            if (activityResult.resultCode == Activity.RESULT_OK) {
                lifecycleScope.launch {
                    val data = activityResult.data?.extras ?: Bundle()
                    // Taken once, so the finishing onPause does not report this request again.
                    val action = callbackAction
                    callbackAction = null
                    action?.invoke(data)
                }
            }
            finish()
        }


        val extras = intent.extras ?: Bundle()
        val newIntent = Intent("weldaria.payment.plugin.v1").apply {
            setPackage(extras.getString("paymentPlugin"))
            addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            putExtras(extras)
        }
        // After recreation the registered launcher still receives the pending result, so the
        // plugin is started only on first creation.
        if (savedInstanceState == null) activityResultLauncher.launch(newIntent)
    }

    override fun onPause() {
        // Hand the caller an empty result when the activity is closing
        if (isFinishing) {
            lifecycleScope.launch {
                val action = callbackAction
                callbackAction = null
                action?.invoke(Bundle())
            }
        }
        super.onPause()
    }

}
