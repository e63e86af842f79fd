/*
 * Runs the OTP login flow for a rider. generateOtp and verifyOtp each build a request body that
 * includes the stored ads id. Each then calls the repository on an IO coroutine and posts the
 * outcome to LiveData for the UI to observe. generateOtp also stores the OTP data it receives as
 * JSON in shared preferences, and getOtpData reads that JSON back later.
 */
package com.garlafen.dtdc.riderapp.root.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.garlafen.dtdc.riderapp.localstorage.UserSharedPref
import com.garlafen.dtdc.riderapp.models.BaseResponse
import com.garlafen.dtdc.riderapp.models.LoginResponse
import com.garlafen.dtdc.riderapp.models.login.GenerateOtpRequestBody
import com.garlafen.dtdc.riderapp.models.login.OTPData
import com.garlafen.dtdc.riderapp.models.login.VerifyLoginOtpRequestBody
import com.garlafen.dtdc.riderapp.root.repo.LoginRepository
import com.garlafen.dtdc.riderapp.utils.ErrorUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LoginViewModel(
    private val localStore: UserSharedPref,
    private val repo: LoginRepository
) : BaseViewModel() {

    /*region Fields*/

    private val gson = Gson()
    // Captures the response of the verify otp call
    private val _otpVerifiedLiveData = MutableLiveData<LoginResponse>()
    val otpVerifiedLiveData: LiveData<LoginResponse>
        get() = _otpVerifiedLiveData

    private val _generateOtpLiveData = MutableLiveData<OTPData>()
    val generateOtpLiveData: LiveData<OTPData>
        get() = _generateOtpLiveData

    private val _apiMessage: MutableLiveData<String> = MutableLiveData<String>()
    val apiMessage: LiveData<String>
        get() = _apiMessage

    /*endregion*/

    /*region Local Storage*/

    fun getOtpData(): OTPData? {
        return try {
            // For the empty string that cacheOTPData writes on null, Gson returns null. Malformed
            // JSON throws, is reported, and also yields null.
            gson.fromJson(localStore.getValue("OTP_DATA", ""), OTPData::class.java)
        } catch (e: Exception) {
            ErrorUtil.reportException(e)
            null
        }
    }

    fun cacheOTPData(otpData: OTPData?) {
        if (otpData != null) {
            localStore.putValue("OTP_DATA", gson.toJson(otpData))
        } else {
            // Writing an empty string clears the cache, so getOtpData then returns null.
            localStore.putValue("OTP_DATA", "")
        }
    }

    private fun getAdsId(): String {
        // Returns an empty string when no ads id is stored, and that value is sent as-is in both
        // request bodies.
        return localStore.getValue("SHARED_PREF_ADS_ID", "")
    }

    /*endregion*/

    /*region API Calls*/

    fun verifyOtp(userName: String, otp: String) {
        val requestBody = VerifyLoginOtpRequestBody(
            adsId = getAdsId(),
            userName = userName,
            otp = otp
        )
        // Work runs on the IO dispatcher, so LiveData updates must use postValue rather than
        // setValue.
        CoroutineScope(Dispatchers.IO).launch {
            repo.verifyOtp(requestBody).handleNetworkResponse {
                // A null result posts nothing, so observers of otpVerifiedLiveData receive no
                // update.
                it.result?.let { result ->
                    _otpVerifiedLiveData.postValue(result as LoginResponse)
                }
            }
        }
    }

    fun generateOtp(userName: String) {
        val requestBody = GenerateOtpRequestBody(
            userName = userName,
            adsId = getAdsId()
        )
        CoroutineScope(Dispatchers.IO).launch {
            repo.generateOtp(requestBody).handleNetworkResponse {
                (it.result as BaseResponse<OTPData>).apply {
                    // When the response has no data, nothing is cached and only an error
                    // message is posted.
                    data?.let { otpData ->
                        cacheOTPData(otpData)
                        _generateOtpLiveData.postValue(otpData)
                        // When data is present but success is false, the data is still cached and
                        // posted, together with the error message.
                        _apiMessage.postValue(
                            if (success) "OTP sent successfully" else "Error in sending OTP!"
                        )
                    } ?: _apiMessage.postValue("Error in sending OTP!")
                }
            }
        }
    }

    /*endregion*/
}
