/*
 * Shows the support screen by hosting Compose content in a fragment: the app theme wraps a
 * BaseScreen titled from a string resource, and SupportFragmentContent fills its body.
 */
package com.garlafen.dtdc.riderapp.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import com.garlafen.dtdc.riderapp.R
import com.garlafen.dtdc.riderapp.theme.OnDemandAppTheme
import com.garlafen.dtdc.riderapp.ui.activities.DominoMainLandingActivity
import io.garlafen.common_ui_and_utils_android.analytics.BaseScreen

class SupportFragment: Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The toolbar title is reset each time the view is created, so it comes back whenever this
        // fragment's view is rebuilt.
        setToolbar()
        return ComposeView(requireContext()).apply {
            setContent {
                OnDemandAppTheme {
                    BaseScreen(
                        title = getString(R.string.support_fragment),
                    ) {
                        SupportFragmentContent()
                    }
                }
            }
        }
    }

    private fun setToolbar() {
        // The as? cast yields null under any other host activity, so the title is then left
        // unchanged instead of throwing.
        val dominoMainLandingActivity = requireActivity() as? DominoMainLandingActivity
        dominoMainLandingActivity?.setTitle("Support")
    }

    companion object {
        @JvmStatic
        fun newInstance() = SupportFragment()
    }
}
