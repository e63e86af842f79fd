/*
 * Base fragment that logs an analytics screen-load event and the rider's current state, then
 * observes a subclass-supplied view model's wrong-time, force-logout, error and loading streams.
 * Subclasses opt in by overriding getBaseViewModel. The default null skips the state log and every
 * observer, because each call goes through a safe call. It also offers toast, self-removal and
 * navigation-drawer helpers that act only when the host is DominoMainLandingActivity.
 */
package com.garlafen.dtdc.riderapp.ui.fragments

import android.content.DialogInterface
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner

import com.garlafen.dtdc.riderapp.R
import com.garlafen.dtdc.riderapp.RiderApplication
import com.garlafen.dtdc.riderapp.db_helpers.AppDatabase
import com.garlafen.dtdc.riderapp.events.LogoutEvent
import com.garlafen.dtdc.riderapp.functional.FirebaseEventHandler
import com.garlafen.dtdc.riderapp.interfaces.RiderFragmentInterface
import com.garlafen.dtdc.riderapp.localstorage.UserSharedPref
import com.garlafen.dtdc.riderapp.models.ErrorResponse
import com.garlafen.dtdc.riderapp.root.viewmodel.BaseViewModel
import com.garlafen.dtdc.riderapp.ui.activities.DominoMainLandingActivity
import com.garlafen.dtdc.riderapp.ui.activities.RiderActivity
import com.garlafen.dtdc.riderapp.utils.ErrorUtil
import com.garlafen.dtdc.riderapp.utils.RiderUtils
import com.garlafen.dtdc.riderapp.utils.extensions.flushData

import org.greenrobot.eventbus.EventBus

open class RiderFragment : Fragment(),RiderFragmentInterface {

    /**
     * Lazy, so getBaseViewModel runs once, at first use in onViewCreated after the subclass is
     * fully built. The result, null included, stays cached for the life of this instance.
     */
    private val lazyBaseViewModel by lazy { getBaseViewModel() }

    fun getLazyObject(fragment: Fragment): ViewModelStoreOwner = fragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A retained instance survives configuration changes, so the lazily cached view model
        // above survives with it.
        retainInstance = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val screenName = javaClass.simpleName
        FirebaseEventHandler.logScreenLoadEvent(screenName)
        logCurrentRiderState()
        registerBaseListeners()
    }

    /**
     * Opens the shared preferences and database through requireContext, so it must only run while
     * the fragment is attached, as it does from onViewCreated.
     */
    private fun logCurrentRiderState() {
        val pref = UserSharedPref(requireContext())
        val appDatabase = AppDatabase.getInstance(requireContext())
        lazyBaseViewModel?.logCurrentStateEvent("onViewCreated", pref, appDatabase)
    }

    open fun getBaseViewModel(): BaseViewModel? {
        return null
    }

    private fun registerBaseListeners() {
        // Observers are bound to viewLifecycleOwner, so they are dropped when the view is
        // destroyed. The next onViewCreated then registers them afresh without stacking duplicates
        // on the retained instance.
        lazyBaseViewModel?.appWrongTimeListener?.observe(viewLifecycleOwner, {errorResponse:ErrorResponse? ->  showWrongTimePopup(errorResponse)})
        lazyBaseViewModel?.forceLogoutListener?.observe(viewLifecycleOwner, {handlerForceCheckout()})
        lazyBaseViewModel?.errorListener?.observe(viewLifecycleOwner, {
            RiderUtils.showSnackbar(view,it,0)
            Log.e("main_error", it)
        })

        lazyBaseViewModel?.isLoadingListener?.observe(viewLifecycleOwner, {
            // A true value shows the shared progress dialog, and false removes it.
            if(it) RiderUtils.showSimpleProgressDialog(requireContext()) else RiderUtils.removeSimpleProgressDialog()
        })
    }
    private fun showToast() {
        Toast.makeText(requireContext(), "base view model is null", Toast.LENGTH_SHORT).show()
    }

    protected fun showToast(message: String) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    override fun removeSelf(activity: RiderActivity, fragment: RiderFragment) {
        // Any exception from the host's removal is caught and printed, so a failed removal does
        // not crash the screen.
        try {
            activity.removeFragment(activity.supportFragmentManager,fragment)
        } catch (e:Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Empty string by default; subclasses override it to return their own value.
     */
    override fun onBackPressed(): String {
        return ""
    }

    private fun showWrongTimePopup(errorResponse: ErrorResponse?) {
        // A null error response shows nothing.
        if (errorResponse == null) {
            return
        }
        // Both button handlers only dismiss the dialog.
        RiderUtils.showSimplePopup(context, null, null,
            context?.getString(R.string.alert_button_pos_ok),"", false,
            { dialog: DialogInterface, which: Int ->
                dialog.dismiss()
            },
            { dialog: DialogInterface, which: Int ->
                dialog.dismiss()
            },true
        )
    }

    private fun handlerForceCheckout() {
        // Local data is flushed first, whichever branch follows.
        requireActivity().flushData(true)
        if (RiderUtils.isAppIsInBackground(context)) {
            // While in the background, only a flag is stored in shared preferences instead of
            // posting an event.
            RiderUtils.getSharedPrefEditor(context).putBoolean("APP_ERROR_FORCED_LOGOUT", true).apply()
        } else {
            val logoutEventBus = EventBus.getDefault()
            // The logout event is posted only if some subscriber is registered for it, so with
            // none the event is never sent.
            if (logoutEventBus.hasSubscriberForEvent(LogoutEvent::class.java)) {
                logoutEventBus.post(LogoutEvent(true, RiderApplication.getDbHelper()))
            }
        }
    }


    override fun onResume() {
        // The analytics event is logged before the superclass resume runs.
        FirebaseEventHandler.logFunctionEvent("onResume")
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }

    // enables or disables the drawer when hosted in DominoMainLandingActivity
    protected fun setDrawerEnabled(enabled : Boolean){
        try {
            if (activity is DominoMainLandingActivity) {
                (activity as DominoMainLandingActivity).setDrawerEnabled(enabled)
            }
        } catch (e: Exception) {
            ErrorUtil.reportException(e)
        }
    }

    /**
     * Forwards the id to the host's navigation selection. With any other host this does nothing,
     * and errors are reported rather than thrown.
     */
    protected fun updateSelectedNavItem(id: Int){
        try {
            if (activity is DominoMainLandingActivity) {
                (activity as DominoMainLandingActivity).updateSelectedNavItem(id)
            }
        } catch (e: Exception) {
            ErrorUtil.reportException(e)
        }
    }
}
