/*
 * Shows the plugin install screen and delivers its result through a listener kept in the companion
 * object, which startActivity sets before launch.
 */
package io.weldaria.sdk.install

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import io.weldaria.sdk.databinding.ActivityInstallBinding
import io.weldaria.sdk.utils.UIConfiguration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Hosts GoogleInstallFragment for the payment plugin and reports the outcome once to the
 * InstallListener that started it: true when the plugin got installed, false when the screen
 * closes without it.
 */
class GoogleInstallActivity : AppCompatActivity(), GoogleInstallListener {

    companion object {
        /**
         * Static so the launched instance can reach it; it holds one pending listener, so a second
         * start before a report replaces the first.
         */
        private var installListener: InstallListener? = null

        internal fun startActivity(context: Context, uiConfiguration: UIConfiguration, listener: InstallListener) {
            installListener = listener
            context.startActivity(
                Intent(context, GoogleInstallActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }
    }

    private var reported = false

    override val name: String?
        get() = installListener?.paymentPluginName

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A null listener does not equal false, so the screen still opens; only an explicit false
        // skips the install screen and reports installed.
        if (installListener?.isMustInstall == false) {
            updateValue(true)
            finish()
            return
        }
        val binding = ActivityInstallBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // On recreation the fragment manager restores the existing fragment, so adding another
        // would duplicate it.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(binding.fragmentContainer.id, GoogleInstallFragment())
                .commit()
        }
    }

    override fun updateValue(isInstalled: Boolean) {
        if (reported) return
        reported = true
        val listener = installListener ?: return
        installListener = null
        CoroutineScope(Dispatchers.Main).launch { listener.onInstallCompleted(isInstalled) }
    }

    override fun onDestroy() {
        // isFinishing rules out configuration-change destroys, so rotation reports nothing; after
        // an earlier report, reported makes this call do nothing.
        if (isFinishing) updateValue(false)
        super.onDestroy()
    }
}
