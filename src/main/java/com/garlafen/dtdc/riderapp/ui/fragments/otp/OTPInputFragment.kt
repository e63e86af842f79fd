/*
 * Runs the four-box OTP entry screen for a worker. It reads the worker id and phone from its
 * arguments, shows a masked phone number, and sends the typed or SMS-captured code to
 * LoginViewModel for checking. Typed digits move focus across the boxes through GenericTextWatcher
 * and GenericKeyEvent. SMS codes come through the consent flow: the broadcast receiver launches
 * the consent screen, and parseOTP pulls four digits from the granted message. A CountDownTimer
 * gates the resend label, and its end time is written into the cached OTPData so initTimer can
 * resume the wait when the view is rebuilt.
 */
package com.garlafen.dtdc.riderapp.ui.fragments.otp

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Toast

import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.text.HtmlCompat

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.garlafen.dtdc.riderapp.R
import com.garlafen.dtdc.riderapp.databinding.FragmentOtpInputBinding
import com.garlafen.dtdc.riderapp.models.LoginResponse
import com.garlafen.dtdc.riderapp.models.login.OTPData
import com.garlafen.dtdc.riderapp.root.viewmodel.BaseViewModel
import com.garlafen.dtdc.riderapp.root.viewmodel.LoginViewModel
import com.garlafen.dtdc.riderapp.ui.activities.OTPLoginActivity
import com.garlafen.dtdc.riderapp.ui.activities.OrganisationActivity
import com.garlafen.dtdc.riderapp.ui.fragments.RiderFragment
import com.garlafen.dtdc.riderapp.utils.ErrorUtil
import com.garlafen.dtdc.riderapp.utils.RiderUtils

import org.koin.android.ext.android.inject

import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern

class OTPInputFragment : RiderFragment(), View.OnClickListener {

    companion object {
        /**
         * Copies every extra of the launching intent into the arguments, which getDataFromArgs and
         * onAttach read back under "worker_id" and "worker_phone".
         */
        fun instance(intent: Intent): RiderFragment {
            val bundle = Bundle()
            bundle.putAll(intent.extras)
            return OTPInputFragment().apply {
                arguments = bundle
            }
        }

        /**
         * Resend wait used when attempts remain or no positive block duration is supplied.
         */
        private const val DEFAULT_TIMER_SECONDS = 30
    }

    private lateinit var binding: FragmentOtpInputBinding
    /**
     * Set in getDataFromArgs during onViewCreated; verifyOTP and resendOTP read it, so they can
     * only run once the view exists.
     */
    private lateinit var workerId: String
    /**
     * One countdown at a time: setResendOTPTimer cancels the previous timer before starting
     * another, and onDestroyView cancels it because its callbacks write to binding.
     */
    private var resendTimer: CountDownTimer? = null

    private val loginViewModel: LoginViewModel by inject()

    override fun getBaseViewModel(): BaseViewModel = loginViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentOtpInputBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getDataFromArgs()
        initOTPInput()
        setOrgLogo()
        registerClickListeners()
        registerObservers()
        initTimer()
        binding.llOtpInputs.editText1?.requestFocus()
        // The receiver is registered before startSmsUserConsent is called, so it is in place when
        // the SMS_RETRIEVED broadcast arrives.
        registerSMSBroadcastReceiver()
        listenForUpcomingOTPSms()
    }

    private fun registerSMSBroadcastReceiver() {
        val intentFilter = IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)
        // From API 26 the overload with flags is used; SEND_PERMISSION limits senders to holders
        // of the SmsRetriever permission, and RECEIVER_EXPORTED lets the Play services broadcast
        // reach the receiver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            activity?.registerReceiver(
                smsVerificationReceiver,
                intentFilter,
                SmsRetriever.SEND_PERMISSION,
                null,
                Context.RECEIVER_EXPORTED
            )
        } else {
            activity?.registerReceiver(smsVerificationReceiver, intentFilter)
        }
    }

    private fun listenForUpcomingOTPSms() {
        // A null sender lets the consent prompt fire for an SMS from any number; onOTPGenerated
        // calls this again so a fresh request covers each resent code.
        context?.let { cx ->
            SmsRetriever.getClient(cx).startSmsUserConsent(null)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val workerId = arguments?.getString("worker_id").orEmpty()
        val workerPhone = arguments?.getString("worker_phone").orEmpty()
        // Records that the OTP screen is open, with worker id and phone, before any view exists;
        // removeOTPScreenOpenFromCache resets these same three keys.
        RiderUtils.getSharedPrefEditor(requireContext())
            .putBoolean("is_otp_input_screen", true)
            .putString("otp_screen_worker_id", workerId)
            .putString("otp_screen_worker_phone", workerPhone).apply()
    }

    override fun onDetach() {
        super.onDetach()
        // The receiver was registered on the activity, so it is removed from that same activity.
        activity?.unregisterReceiver(smsVerificationReceiver)
    }

    override fun onDestroyView() {
        resendTimer?.cancel()
        resendTimer = null
        super.onDestroyView()
    }

    private fun removeOTPScreenOpenFromCache() {
        RiderUtils.getSharedPrefEditor(requireContext())
            .putBoolean("is_otp_input_screen", false)
            .putString("otp_screen_worker_id", null)
            .putString("otp_screen_worker_phone", null).apply()
        // Dropping the cached OTPData means a leftover otpBlockedTime cannot start a countdown
        // next time; initTimer then uses the 30-second default.
        loginViewModel.cacheOTPData(null)
    }

    private fun registerObservers() {
        // Observing with viewLifecycleOwner stops delivery once the view is destroyed, so these
        // handlers never touch a dead binding.
        loginViewModel.otpVerifiedLiveData.observe(viewLifecycleOwner) {
            onOTPVerified(it)
        }

        loginViewModel.generateOtpLiveData.observe(viewLifecycleOwner) {
            onOTPGenerated(it)
        }

        loginViewModel.apiMessage.observe(viewLifecycleOwner) {
            showSnackBar(it)
        }
    }

    private fun onOTPGenerated(otpData: OTPData?) {
        if (otpData == null) return
        // A missing attempt count counts as zero, and the toast then shows 0. Examples: 2 left
        // gives a 30-second wait; 0 left with otpBlockedDuration 600 gives 600 seconds; 0 left
        // with no or zero duration falls back to 30.
        val attemptsRemaining = otpData.remainingOtpAttempts ?: 0
        showAttemptsRemainingOnToast(attemptsRemaining)
        if (attemptsRemaining > 0) {
            setResendOTPTimer(DEFAULT_TIMER_SECONDS)
        } else {
            val otpBlockedDuration = otpData.otpBlockedDuration ?: 0
            if (otpBlockedDuration > 0) {
                setResendOTPTimer(otpBlockedDuration)
            } else {
                setResendOTPTimer(DEFAULT_TIMER_SECONDS)
            }
        }
        listenForUpcomingOTPSms()
    }

    private fun initTimer() {
        // Resumes an unfinished wait. With no cached data the wait is 30 seconds. A deadline 45
        // 000 ms ahead restarts at 45 seconds, and TimeUnit truncates, so 800 ms left becomes 0. A
        // past deadline gives zero or less, which setResendOTPTimer treats as ready to resend.
        val otpBlockTime = loginViewModel.getOtpData()?.otpBlockedTime
        val seconds = otpBlockTime?.let { blockTime ->
            val diffInMillis = blockTime.time - Date().time
            TimeUnit.MILLISECONDS.toSeconds(diffInMillis).toInt()
        }
        if (seconds == null) {
            setResendOTPTimer(DEFAULT_TIMER_SECONDS)
        } else {
            setResendOTPTimer(seconds)
        }
    }

    private fun showAttemptsRemainingOnToast(attemptsRemaining: Int?) {
        attemptsRemaining?.let {
            val message = getString(R.string.resend_otp_attempts_remaining, attemptsRemaining)
            Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
        }
    }

    private fun setResendOTPTimer(seconds: Int) {
        // Zero or less means no wait: the label shows the plain resend text and is clickable at
        // once, and the cached deadline is left as it is.
        if (seconds <= 0) {
            val resendOTPText = activity?.getString(R.string.label_resend_otp)
            binding.labelResendOtp.text = HtmlCompat.fromHtml("<u>$resendOTPText</u>", 0)
            binding.labelResendOtp.setOnClickListener(this)
        } else {
            binding.labelResendOtp.setOnClickListener(null)
            // The deadline is stored first so a rebuilt view resumes from it, and the old timer is
            // cancelled so two countdowns never write to the label.
            updateBlockTimeInCache(seconds)
            resendTimer?.cancel()
            // Example: 30 seconds gives a 30 000 ms timer ticking once a second, with the label
            // showing the time left from RiderUtils.getFormattedTimeLeft.
            resendTimer = object : CountDownTimer((seconds * 1000).toLong(), 1000L) {

                override fun onTick(millisUntilFinished: Long) {
                    val secondsLeft = RiderUtils.getFormattedTimeLeft(millisUntilFinished)
                    val resendOTPText =
                        activity?.getString(R.string.label_resend_otp_in_time, secondsLeft)
                    binding.labelResendOtp.text = HtmlCompat.fromHtml("<u>$resendOTPText</u>", 0)
                    // Clearing the listener on every tick keeps the label unclickable for the
                    // whole countdown.
                    binding.labelResendOtp.setOnClickListener(null)
                }

                override fun onFinish() {
                    val resendOTPText =
                        activity?.getString(R.string.label_resend_otp)
                    binding.labelResendOtp.text = HtmlCompat.fromHtml("<u>$resendOTPText</u>", 0)
                    // The fragment is the click handler; onClick routes label_resend_otp to
                    // resendOTP.
                    binding.labelResendOtp.setOnClickListener(this@OTPInputFragment)
                }
            }.start()
        }
    }

    private fun updateBlockTimeInCache(seconds: Int) {
        // The deadline is now plus the given seconds. Only an already cached OTPData is updated,
        // so when none exists nothing is stored.
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.SECOND, seconds)
        val otpData = loginViewModel.getOtpData()
        val modifiedOtpData = otpData?.copy(otpBlockedTime = calendar.time)
        if (modifiedOtpData != null) {
            loginViewModel.cacheOTPData(modifiedOtpData)
        }
    }

    /**
     * Declared as a property so registration happens during construction, as
     * registerForActivityResult requires before the fragment starts. Only RESULT_OK with data
     * carries the SMS text; declined or empty results do nothing.
     */
    private val otpSMSReadLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            val data = result.data
            val confirmed = result.resultCode == Activity.RESULT_OK
            if (data != null && confirmed) {
                data.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)?.let {
                    val otp = parseOTP(it)
                    otp?.let { id ->
                        onOTPReceived(id)
                    }
                }
            }
        }

    /**
     * Reacts to the SMS_RETRIEVED broadcast only on a SUCCESS status, by launching the bundled
     * consent intent so the user can allow reading that message; other status codes such as a
     * timeout are ignored.
     */
    private val smsVerificationReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (SmsRetriever.SMS_RETRIEVED_ACTION == intent.action) {
                val extras = intent.extras
                val status = extras?.get(SmsRetriever.EXTRA_STATUS) as Status
                when (status.statusCode) {
                    CommonStatusCodes.SUCCESS -> {
                        val smsConsentIntent =
                            extras.getParcelable<Intent>(SmsRetriever.EXTRA_CONSENT_INTENT)
                        otpSMSReadLauncher.launch(smsConsentIntent)
                    }
                }
            }
        }
    }

    internal fun onOTPVerified(otpVerified: LoginResponse) {
        // Clears the open-screen flags and cached OTPData, then returns the response as JSON under
        // "intent_key_login_response" with RESULT_OK. If the host is not OTPLoginActivity, only
        // the cleanup happens.
        removeOTPScreenOpenFromCache()
        val otpLoginActivity = activity as? OTPLoginActivity
        val resultIntent = Intent().apply {
            putExtra("intent_key_login_response", Gson().toJson(otpVerified))
        }
        otpLoginActivity?.setResult(Activity.RESULT_OK, resultIntent)
        otpLoginActivity?.finish()
    }

    private fun registerClickListeners() {
        // The resend label is left out here; setResendOTPTimer adds and removes its listener as
        // the countdown runs.
        binding.btVerify.setOnClickListener(this)
        binding.tvChangeOrganisation.setOnClickListener(this)
    }

    private fun getDataFromArgs() {
        workerId = arguments?.getString("worker_id").orEmpty()
        var workerPhone = arguments?.getString("worker_phone").orEmpty()
        val len = workerPhone.length
        // Mask the middle digits of the phone number, keeping the last three visible
        if (len >= 7) {
            // Example: "9876543210" has length 10, so indices 3 to 6 are replaced, giving
            // "987****210"; numbers shorter than seven characters are shown unmasked.
            workerPhone = workerPhone.replaceRange(len - 7, len - 3, "****")
        }
        binding.tvLabelEnterOtp.text = getString(R.string.enter_digit_otp, workerPhone)
    }

    private fun setOrgLogo() {
        // DiskCacheStrategy.ALL keeps both the downloaded and the resized image on disk, so the
        // logo can reappear without another download.
        RiderUtils.getOrgLogoUrl(activity).let {
            Glide.with(this).load(it).diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(binding.ivLogo)
        }
    }

    private fun initOTPInput() {
        // Each box's watcher moves focus forward and its key listener moves it back; editText4 has
        // no next box and editText1 no previous one. A failure while wiring them is reported
        // instead of thrown.
        try {
            binding.llOtpInputs.editText1.addTextChangedListener(
                GenericTextWatcher(
                    binding.llOtpInputs.editText1,
                    binding.llOtpInputs.editText2
                )
            )
            binding.llOtpInputs.editText2.addTextChangedListener(
                GenericTextWatcher(
                    binding.llOtpInputs.editText2,
                    binding.llOtpInputs.editText3
                )
            )
            binding.llOtpInputs.editText3.addTextChangedListener(
                GenericTextWatcher(
                    binding.llOtpInputs.editText3,
                    binding.llOtpInputs.editText4
                )
            )
            binding.llOtpInputs.editText4.addTextChangedListener(
                GenericTextWatcher(
                    binding.llOtpInputs.editText4,
                    null
                )
            )

            binding.llOtpInputs.editText1.setOnKeyListener(
                GenericKeyEvent(
                    binding.llOtpInputs.editText1,
                    null
                )
            )
            binding.llOtpInputs.editText2.setOnKeyListener(
                GenericKeyEvent(
                    binding.llOtpInputs.editText2,
                    binding.llOtpInputs.editText1
                )
            )
            binding.llOtpInputs.editText3.setOnKeyListener(
                GenericKeyEvent(
                    binding.llOtpInputs.editText3,
                    binding.llOtpInputs.editText2
                )
            )
            binding.llOtpInputs.editText4.setOnKeyListener(
                GenericKeyEvent(
                    binding.llOtpInputs.editText4,
                    binding.llOtpInputs.editText3
                )
            )
        } catch (e: Exception) {
            ErrorUtil.reportException(e)
        }
    }

    override fun onClick(v: View?) {
        // A null view or an unknown id does nothing.
        when (v?.id) {
            R.id.bt_verify -> verifyOTP()
            R.id.tv_change_organisation -> openOrgnisationScreen()
            R.id.label_resend_otp -> resendOTP()
        }
    }

    private fun resendOTP() {
        // Clears all boxes and refocuses the first; the server's reply comes back through
        // generateOtpLiveData to onOTPGenerated, which restarts the countdown.
        binding.llOtpInputs.editText1.setText("")
        binding.llOtpInputs.editText2.setText("")
        binding.llOtpInputs.editText3.setText("")
        binding.llOtpInputs.editText4.setText("")
        binding.llOtpInputs.editText1.requestFocus()
        loginViewModel.generateOtp(workerId)
    }

    private fun openOrgnisationScreen() {
        // The flags clear the current task and start a new one, so this screen and its host are
        // not left behind the organisation screen.
        removeOTPScreenOpenFromCache()
        val intent = Intent(activity, OrganisationActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        startActivity(intent)
    }

    private fun verifyOTP() {
        val otp = getEnteredOtp()
        // Fewer than four characters across the boxes, such as three filled and one empty, shows
        // enter_valid_otp instead of calling the server.
        if (otp.length < 4)
            showSnackBar(getString(R.string.enter_valid_otp))
        else
            loginViewModel.verifyOtp(workerId, otp)
    }

    /**
     * Null messages are skipped, so observers may pass null.
     */
    internal fun showSnackBar(message: String?) {
        message?.let {
            RiderUtils.showSnackbar(binding.screenContent, it, Snackbar.LENGTH_LONG)
        }
    }

    private fun getEnteredOtp(): String {
        // Boxes are joined in order, and an empty box adds nothing, so a gap shortens the result.
        val editText1 = binding.llOtpInputs.editText1.text.toString()
        val editText2 = binding.llOtpInputs.editText2.text.toString()
        val editText3 = binding.llOtpInputs.editText3.text.toString()
        val editText4 = binding.llOtpInputs.editText4.text.toString()
        return "$editText1$editText2$editText3$editText4"
    }

    private fun onOTPReceived(otp: String) {
        // Only a code of exactly four characters is used. Each setText fires that box's
        // GenericTextWatcher, which moves focus along, and the code is then submitted without a
        // tap on verify.
        if (otp.length == 4) {
            binding.llOtpInputs.editText1.setText(otp[0].toString())
            binding.llOtpInputs.editText2.setText(otp[1].toString())
            binding.llOtpInputs.editText3.setText(otp[2].toString())
            binding.llOtpInputs.editText4.setText("")
            binding.llOtpInputs.editText4.append(otp[3].toString())
            verifyOTP()
        }
    }

    private fun parseOTP(message: String): String? {
        return try {
            // Takes the first run of four consecutive digits anywhere in the message: "Your code
            // is 4821" gives "4821", and a message without such a run gives null.
            val pattern = Pattern.compile("(\\d{4})")
            val match = pattern.matcher(message)
            if (match.find()) {
                match.group(0)
            } else {
                null
            }
        } catch (e: Exception) {
            ErrorUtil.reportException(e)
            null
        }
    }

    class GenericKeyEvent(
        private val currentView: EditText,
        private val previousView: EditText?
    ) : View.OnKeyListener {
        override fun onKey(p0: View?, keyCode: Int, event: KeyEvent?): Boolean {
            // Only key-down DEL presses are handled. In an empty box other than editText1, it
            // clears the previous box, moves focus there and consumes the event. Otherwise it
            // returns false so the box deletes normally. previousView is null only for editText1,
            // which the id check excludes.
            if (event!!.action == KeyEvent.ACTION_DOWN) {
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    if (currentView.id != R.id.editText1 && currentView.text.isEmpty()) {
                        previousView!!.setText(null)
                        previousView.requestFocus()
                        return true
                    }
                }
            }
            return false
        }
    }

    class GenericTextWatcher(
        private val currentView: View,
        private val nextView: View?
    ) : TextWatcher {
        override fun beforeTextChanged(p0: CharSequence, p1: Int, p2: Int, p3: Int) {}
        override fun onTextChanged(p0: CharSequence, p1: Int, p2: Int, p3: Int) {}
        override fun afterTextChanged(editable: Editable) {
            // When a box holds exactly one character, focus moves to the next box; editText4 has
            // no next view, and a view with any other id is left alone.
            when (currentView.id) {
                R.id.editText1 -> {
                    if (editable.length == 1) nextView?.requestFocus()
                }
                R.id.editText2 -> {
                    if (editable.length == 1) nextView?.requestFocus()
                }
                R.id.editText3 -> {
                    if (editable.length == 1) nextView?.requestFocus()
                }
                R.id.editText4 -> {
                    if (editable.length == 1) nextView?.requestFocus()
                }
            }
        }
    }
}
