/*
 * Shows terms-and-conditions HTML, read from shared preferences, in a WebView, and falls back to a
 * failure-message resource when nothing is stored. The title is set once the view exists. A back
 * press hands control to the landing activity and removes this fragment.
 */
package com.garlafen.dtdc.riderapp.ui.fragments

import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.garlafen.dtdc.riderapp.R
import com.garlafen.dtdc.riderapp.databinding.FragmentTncBinding
import com.garlafen.dtdc.riderapp.ui.activities.DominoMainLandingActivity
import com.garlafen.dtdc.riderapp.ui.activities.RiderActivity
import com.garlafen.dtdc.riderapp.utils.RiderUtils

class TncFragment : RiderFragment() {
    /**
     * Assigned in onCreateView; setupViews reads it, so it is only called from onViewCreated.
     */
    private lateinit var binding: FragmentTncBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentTncBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as DominoMainLandingActivity).setTitle(R.string.terms_conditions)
        setupViews()
    }

    /**
     * This method is used to initialize the view.
     */
    private fun setupViews() {
        // The default covers a missing key, and the elvis also covers a stored null, so tncContent
        // is never null.
        val tncContent =
            RiderUtils.getSharedPrefs(requireContext()).getString(
                "SHARED_PREF_TNC_DISPLAY_DATA",
                getString(R.string.tnc_fail_mesage)
            ) ?: getString(R.string.tnc_fail_mesage)
        // Encoding to Base64 and passing the base64 flag stops loadData from reading characters
        // such as # or % in the HTML as URL syntax.
        binding.wbNavTnc.loadData(
            Base64.encodeToString(tncContent.toByteArray(Charsets.UTF_8), Base64.NO_WRAP),
            "text/html; charset=utf-8",
            "base64"
        )
    }


    /**
     * [onBackPressed] this method is overridden to navigate to previous UI
     **/
    override fun onBackPressed(): String {
        // Returns an empty string when the fragment is hidden or detached; otherwise it returns
        // the order-history string resource after switching fragments.
        if (isVisible) {
            if (activity != null) {
                (activity as DominoMainLandingActivity).setUpFragment()
                removeSelf(activity as RiderActivity, this@TncFragment)
            }
            return activity?.resources?.getString(R.string.domino_order_history_fragment)
                ?: ""
        }
        return ""
    }


    companion object {
        @JvmStatic
        fun newInstance() = TncFragment()
    }
}
