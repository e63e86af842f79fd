/*
 * Hosts the finance module's Compose navigation and tells the launching activity how the user
 * left. Leaving by back sets BACK_PRESSED_RESULT_CODE. Picking an on-demand page returns RESULT_OK
 * with the page name in the "screen" extra. getIntent builds the launch intent.
 */
package io.garlafen.mobile_library_finance_module.android.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import com.garlafen.ondemand.riderapp.firebase.FirebaseEventHandler
import io.garlafen.mobile_library_finance_module.android.ui.navigation.Navigation

class FinanceModuleActivity : ComponentActivity() {

    companion object {
        /**
         * Custom result code that lets the caller tell a back exit apart from RESULT_OK and from
         * RESULT_CANCELED.
         */
        const val BACK_PRESSED_RESULT_CODE = 102210

        fun getIntent(context: Context): Intent {
            val intent = Intent(context, FinanceModuleActivity::class.java)
            // FLAG_ACTIVITY_CLEAR_TOP reuses an instance already in the task by clearing the
            // activities above it, instead of stacking a second copy.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            return intent
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            FirebaseEventHandler.logScreenLoadEvent("Finance Main Activity")
            Navigation(::navigateToOnDemandScreen, {
                // The result is set before onBackPressed so that it is already in place if the
                // activity finishes.
                setResult(BACK_PRESSED_RESULT_CODE)
                onBackPressed()
            })
        }
    }

    /**
     * Passed to Navigation as the exit callback; the caller reads pageName from the "screen"
     * extra.
     */
    private fun navigateToOnDemandScreen(pageName: String) {
        val resultIntent = Intent().apply {
            putExtra("screen", pageName)
        }
        setResult(RESULT_OK, resultIntent)
        finish()
    }
}
