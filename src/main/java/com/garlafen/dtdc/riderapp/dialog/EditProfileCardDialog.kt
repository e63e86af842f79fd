/*
 * Shows a cancelable dialog where the rider edits their mobile number, emergency contact and
 * address, pre-filled from shared preferences. onCreate inflates the binding and routes both the
 * close icon and the update button to onClick, which either dismisses or runs onEditSubmit.
 * onEditSubmit checks both numbers with isValidMobile. Only when both pass does it hand all three
 * values to the OnEditListener and close. binding is assigned in onCreate, so onClick depends on
 * onCreate having run first.
 */
package com.garlafen.dtdc.riderapp.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.Toast
import com.garlafen.dtdc.riderapp.R
import com.garlafen.dtdc.riderapp.databinding.DialogProfileEditBinding
import com.garlafen.dtdc.riderapp.utils.RiderUtils
import java.util.regex.Pattern

/**
 * Class to change the Mobile, Emergency Mobile Number & Address in Profile Screen modal.
 */
class EditProfileCardDialog (context: Context, private val listener: OnEditListener) : Dialog(context),
    View.OnClickListener {
    private lateinit var binding: DialogProfileEditBinding

    init {
        setCancelable(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding = DialogProfileEditBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // A missing key shows up as "--", which onEditSubmit strips out again before validating.
        val number = RiderUtils.getSharedPrefs(context).getString("shared_pref_phone","--")
        val emergencyNumber = RiderUtils.getSharedPrefs(context).getString("SHARED_PREF_WORKER_EMERGENCY_CONTACT","--")
        val address = RiderUtils.getSharedPrefs(context).getString("SHARED_PREF_RIDER_ADDRESS","--")

        binding.etMobileNumberIDCard.setText(number)
        binding.etEmergencyContact.setText(emergencyNumber)
        binding.etAddress.setText(address)
        binding.ivCloseIdCard.setOnClickListener(this)
        binding.btnUpdate.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when(v){
            binding.ivCloseIdCard->dismiss()
            binding.btnUpdate->onEditSubmit()
        }
    }

    private fun onEditSubmit(){
        // Removing every "--" turns an untouched placeholder into an empty string, and
        // isValidMobile rejects that because it is shorter than 7.
        val number: String = binding.etMobileNumberIDCard.text.toString().replace("--", "")
        val emergencyNumber: String = binding.etEmergencyContact.text.toString().replace("--", "")
        val address: String = binding.etAddress.text.toString().replace("--", "")

        when {
            // The phone is checked before the emergency number, and either failure shows the same
            // toast while the dialog stays open. The address is never validated.
            !isValidMobile(number) -> {
                Toast.makeText(context, context.getString(R.string.invalid_number_added), Toast.LENGTH_SHORT).show()
            }

            !isValidMobile(emergencyNumber) -> {
                Toast.makeText(context, context.getString(R.string.invalid_number_added), Toast.LENGTH_SHORT).show()
            }

            else -> {
                listener.onEditSuccess(number, emergencyNumber, address)
                dismiss()
            }
        }
    }

    /**
     * Check for valid mobile.
     *
     * @param mobile number to check
     * @return true/ false,true-> valid mobile number,false-> Invalid mobile number
     */
    private fun isValidMobile(mobile: String): Boolean {
        var check = false
        // Only a string made entirely of letters is rejected here; anything else goes to the
        // length test, so "12ab567" (7 chars) passes and "123456" (6 chars) fails.
        if (!Pattern.matches("[a-zA-Z]+", mobile)) {
            check = mobile.length in 7..13
        }
        return check
    }


}
