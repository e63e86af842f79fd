/*
 * Shows a status screen for obtaining the advertising ID and hands it back to the caller. Two
 * boolean launch extras pick which message screen appears first. No fetch starts on open; the
 * screen's buttons call fetchAdvertisingInfo, which runs FetchAdsIdUseCase and routes its
 * AdsIdState to one of three outcomes: a success result, the limited-access screen, or a Play
 * Services or generic error screen. checkPlayServices can open a Play Services resolution dialog,
 * whose outcome returns through onActivityResult and either fetches again or shows a retry screen.
 * Every screen is built by rewriting views in the one binding.
 */
package io.garlafen.permissionhandler

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import io.garlafen.permissionhandler.databinding.ActivityAdsBinding
import io.garlafen.permissionhandler.model.AdsIdState
import io.garlafen.permissionhandler.usecase.adsid.FetchAdsIdUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.inject

/**
 * Request code given to the Play Services error dialog, and the only code onActivityResult treats
 * as a possible success.
 */
private const val PLAY_SERVICES_RESOLUTION_REQUEST = 9000
/**
 * Extra keys written by getIntent and read by setupUI.
 */
private const val IS_LIMITED_ACCESS = "IS_LIMITED_ACCESS"
private const val IS_GOOGLE_SERVICE_ERROR = "IS_GOOGLE_SERVICE_ERROR"

class AdsActivity : AppCompatActivity() {

    companion object {
        /**
         * setupUI tests the limited-access flag first, so when both flags are true the
         * limited-access screen wins.
         */
        fun getIntent(context: Context, isLimitedAccess: Boolean, isGoogleServiceError: Boolean): Intent {
            val intent = Intent(context, AdsActivity::class.java)
            intent.putExtra(IS_LIMITED_ACCESS, isLimitedAccess)
            intent.putExtra(IS_GOOGLE_SERVICE_ERROR, isGoogleServiceError)
            return intent
        }
    }

    /**
     * Assigned in onCreate before setupUI, and every screen handler reads it, so no handler may
     * run earlier.
     */
    private lateinit var binding: ActivityAdsBinding
    private val fetchAdsIdUseCase : FetchAdsIdUseCase by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAdsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupUI()
    }

    /**
     * Missing extras default to false, so an intent without either flag lands on the generic error
     * screen with a Try Again button.
     */
    private fun setupUI() {
        when {
            intent.getBooleanExtra(IS_LIMITED_ACCESS,false) ->{
                onLimitedAccess()
            }
            intent.getBooleanExtra(IS_GOOGLE_SERVICE_ERROR, false) -> {
                handleGooglePlayServiceException()
            }
            else -> {
                onUndefinedError()
            }
        }
    }

    /**
     * The loader shows while the use case runs on the IO dispatcher, and the result is handled
     * back on lifecycleScope's main-thread context. The job is cancelled if the activity is
     * destroyed before it finishes.
     */
    private fun fetchAdvertisingInfo() {
        lifecycleScope.launch {
            binding.tvLoaderMsg.visibility = VISIBLE
            binding.progressBar.visibility = VISIBLE
            val result = withContext(Dispatchers.IO) {
                fetchAdsIdUseCase.invoke()
            }
            when (val response = result.data) {
                is AdsIdState.Success -> {
                    onSuccess(response.id)
                }
                is AdsIdState.LimitedAccess -> {
                    onLimitedAccess()
                }
                is AdsIdState.Error -> {
                    // The error's checkGooglePlayServices flag chooses between the Play Services
                    // screen and the generic retry screen.
                    if(response.checkGooglePlayServices)
                        handleGooglePlayServiceException()
                    else
                        onUndefinedError()
                }

            }
        }
    }

    private fun onUndefinedError() {
        showInfo()
        binding.tvMessageSecondary.text =
            "ADS ID is not available in this device. Please check your system and try again"
        setTryAgain()
    }

    private fun handleGooglePlayServiceException() {
        showInfo()
        binding.tvMessageSecondary.text =
            "There is issue with connecting google play services. Please check and install/update google play"
        binding.btnPrimary.text = "Open Play Store"
        // A fetch starts only when Play Services reports success; otherwise checkPlayServices has
        // already shown a dialog or switched to the retry screen.
        binding.btnPrimary.setOnClickListener {
            if (checkPlayServices()) fetchAdvertisingInfo()
        }
    }

    private fun onLimitedAccess() {
        showInfo()
        binding.tvMessageSecondary.text =
            "open settings and disable \"opt out of Ads personalisation\" or generate new Ads ID  to proceed further by going to \n\n 1. Privacy Settings \n 2. Advanced Settings \n 3. Ads \n 4. Reset/Generate Advertising ID"
        binding.btnPrimary.text = "Open Settings"
        // The activity finishes without calling setResult, so the caller gets the default
        // cancelled result, not an ID.
        binding.btnPrimary.setOnClickListener {
            startActivity(Intent(Settings.ACTION_PRIVACY_SETTINGS))
            finish()
        }
    }

    /**
     * The only path that returns RESULT_OK; the ID travels under the "ads_id" extra.
     */
    private fun onSuccess(id: String) {
        setResult(RESULT_OK, Intent().apply {
            putExtra("ads_id", id)
        })
        finish()
    }

    /**
     * Each non-success screen calls this first, so a loader left visible by a fetch is hidden. The
     * close button finishes without setting a result.
     */
    private fun showInfo() {
        binding.apply {
            progressBar.visibility = GONE
            tvLoaderMsg.visibility = GONE
            tvMessagePrimary.visibility = VISIBLE
            tvMessageSecondary.visibility = VISIBLE
            btnPrimary.visibility = VISIBLE
            closeButton.visibility = VISIBLE
            closeButton.setOnClickListener {
                finish()
            }
        }
    }

    /**
     * Returns true only on ConnectionResult.SUCCESS. For a user-resolvable error it shows a
     * dialog, and that flow continues in onActivityResult. Otherwise the message changes and the
     * button becomes Try Again. Both failure cases return false.
     */
    private fun checkPlayServices(): Boolean {
        val googleApi = GoogleApiAvailability.getInstance()
        val result: Int = googleApi.isGooglePlayServicesAvailable(this)
        if (result != ConnectionResult.SUCCESS) {
            if (googleApi.isUserResolvableError(result)) {
                val dialog = googleApi.getErrorDialog(this, result, PLAY_SERVICES_RESOLUTION_REQUEST)
                dialog?.show()
            } else {
                binding.tvMessageSecondary.text =
                    "Google Play Services is not supported on this device. Please check your system and try again"
                setTryAgain()
            }
            return false
        }
        return true
    }

    private fun setTryAgain() {
        binding.btnPrimary.visibility = VISIBLE
        binding.btnPrimary.text = "Try Again"
        // Setting a new listener replaces the earlier one, so the button only ever performs the
        // action of the current screen.
        binding.btnPrimary.setOnClickListener {
            fetchAdvertisingInfo()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other request code, or a result that is not OK (such as the user dismissing the
        // resolution), falls through to the retry screen.
        if (requestCode == PLAY_SERVICES_RESOLUTION_REQUEST && resultCode == Activity.RESULT_OK) {
            fetchAdvertisingInfo()
        } else {
            showInfo()
            binding.tvMessageSecondary.text =
                "Google play services is important for fetching ADS ID. Please check your system and try again"
            setTryAgain()
        }
    }
}
