/*
 * Hosts the invoice screens in a Compose view and ties them to the hosting activity. On creation
 * it marks a navigation item in DominoMainLandingActivity. The composed InvoiceNavigation reports
 * each screen's title through setToolbar, which sets the activity title. Back presses arrive as
 * true values of the activity-scoped LandingViewModel's backPressed, and each one pops the Compose
 * back stack held in navController, which is assigned only once composition runs.
 */
package com.garlafen.dtdc.riderapp.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.garlafen.dtdc.riderapp.root.viewmodel.LandingViewModel
import com.garlafen.dtdc.riderapp.theme.OnDemandAppTheme
import com.garlafen.dtdc.riderapp.ui.activities.DominoMainLandingActivity
import com.garlafen.dtdc.riderapp.ui.compose.invoice.InvoiceNavigation
import com.garlafen.dtdc.riderapp.ui.compose.invoice.InvoiceScreens
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class InvoiceFragment : Fragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (activity as? DominoMainLandingActivity)?.updateSelectedNavItem(29)
    }

    companion object {
        fun newInstance() = InvoiceFragment()
    }

    /**
     * Scoped to the activity via Koin, so backPressed values posted from the activity reach this
     * fragment.
     */
    private val landingViewModelKoin : LandingViewModel by activityViewModel()
    lateinit var navController: NavHostController

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed and
        // adds a fresh one each time the view is recreated.
        onBackPressed()
        return ComposeView(requireContext()).apply {
            setContent {
                OnDemandAppTheme {
                    navController = rememberNavController()
                    InvoiceNavigation(navController) { screen, title ->
                        setToolbar(screen, title)
                    }
                }
            }
        }
    }

    private fun onBackPressed() {
        val backPressed = landingViewModelKoin.backPressed
        // An object expression rather than a lambda, so that this refers to the observer itself,
        // which isUpdateHandled receives.
        backPressed.observe(viewLifecycleOwner, object : Observer<Boolean> {
            override fun onChanged(t: Boolean) {
                if (t) {
                    // Only react once per back-press event for this observer
                    if(!backPressed.isUpdateHandled(this)){
                        return
                    }
                    navController.popBackStack()
                }
            }
        })
    }

    internal fun setToolbar(screen: InvoiceScreens = InvoiceScreens.InvoiceList, title: String = "Invoices") {
        (requireActivity() as? DominoMainLandingActivity)?.setTitle(title)
    }

}
