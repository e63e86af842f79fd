package com.garlafen.dtdc.riderapp.ui.activities

import android.os.Bundle
import com.garlafen.dtdc.riderapp.R
import com.garlafen.dtdc.riderapp.ui.fragments.otp.OTPInputFragment

/**
 * Hosts OTPInputFragment with this intent's extras ("worker_id", "worker_phone"); the fragment
 * finishes it with RESULT_OK and the LoginResponse under "intent_key_login_response".
 */
class OTPLoginActivity : RiderActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.rui_activity_otp_login)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.frame_fragments_container, OTPInputFragment.instance(intent), "OTP_INPUT_FRAGMENT")
                .commit()
        }
    }
}
