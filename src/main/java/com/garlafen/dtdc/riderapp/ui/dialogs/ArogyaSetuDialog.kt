package com.garlafen.dtdc.riderapp.ui.dialogs

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.RelativeLayout

import androidx.fragment.app.DialogFragment

import com.garlafen.dtdc.riderapp.databinding.DialogArogyaSetuBinding
import com.garlafen.dtdc.riderapp.functional.FirebaseEventHandler
import com.garlafen.dtdc.riderapp.interfaces.RetryClickListener
import com.garlafen.dtdc.riderapp.utils.RiderUtils

class ArogyaSetuDialog : DialogFragment() {
    /**----------------------
     * ATTRIBUTES
     * ---------------------*/
    private lateinit var binding: DialogArogyaSetuBinding
    /**
     * This must be assigned before Retry is tapped, or the lateinit access throws.
     */
    lateinit var listener: RetryClickListener
    
    /**----------------------
     * INITIALIZER
     * ---------------------*/
    companion object {
        /**
         * Initializes a {@link ArogyaSetuDialog} of type {@link DialogFragment()}
         *
         * @return ArogyaSetuDialog of type {@link DialogFragment()}
         */
        fun newInstance(): ArogyaSetuDialog {
            return ArogyaSetuDialog()
        }
    }

    /**
     * Called when fragment it created
     *
     * @param savedInstanceState {@link Bundle?}
     * @return Dialog of type {@link Dialog}
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        /* container for dialog */
        val layout = RelativeLayout(context)
        layout.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )

        /* creating dialog */
        val dialog = Dialog(context!!)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(layout)

        /*
         * setting background
         */
        val inset = InsetDrawable(ColorDrawable(Color.TRANSPARENT), 40, 40, 40, 0)
        dialog.window?.setBackgroundDrawable(inset)
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        /* disable dialog cancellation is user touches outside */
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    /**
     * Called when fragment is created to inflate layout from xml
     *
     * @param inflater           {@link LayoutInflater}
     * @param container          {@link ViewGroup?}
     * @param savedInstanceState {@link Bundle?}
     * @return View of type {@link View}
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated with no parent, so the XML root's layout params are ignored; the width comes
        // from the window setLayout in onCreateDialog.
        binding = DialogArogyaSetuBinding.inflate(inflater, null, false)

        /* root view for layout */
        return binding.root
    }

    /**
     * Called when view is created and can be attached
     *
     * @param view               {@link View}
     * @param savedInstanceState {@link Bundle?}
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FirebaseEventHandler.logScreenLoadEvent(this.javaClass.simpleName)
        binding.btnInstall.setOnClickListener {
            // With no stored link, tapping Install only dismisses the dialog.
            val deepLink = RiderUtils.getSharedPrefs(context).getString("SHARED_PREF_AROGYA_SETU_LINK", null)
            if (deepLink != null) {
                try {
                    val appPackageName = deepLink.split("?id=")[1]
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$appPackageName")))
                } catch (anfe: Exception) {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(deepLink)))
                }
            }
            dismiss()
        }

        binding.btnRetry.setOnClickListener {
            // The callback runs before dismiss, while the fragment is still attached.
            listener.onRetryClick()
            dismiss()
        }
    }
}
