package com.garlafen.dtdc.riderapp.ui.activities

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelStoreOwner
import com.garlafen.dtdc.riderapp.R
import com.garlafen.dtdc.riderapp.functional.FirebaseEventHandler
import com.garlafen.dtdc.riderapp.interfaces.RiderInterface
import com.garlafen.dtdc.riderapp.root.viewmodel.BaseViewModel
import com.garlafen.dtdc.riderapp.utils.RiderUtils

/**
 * Base of the rider screens: switches fragments into frame_fragments_container and shows the
 * loading and error state of the screen's view model.
 */
open class RiderActivity : AppCompatActivity(), RiderInterface {

    private val lazyBaseViewModel by lazy { getBaseViewModel() }

    fun getLazyObject(activity: ViewModelStoreOwner): ViewModelStoreOwner = activity

    open fun getBaseViewModel(): BaseViewModel? {
        return null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lazyBaseViewModel?.errorListener?.observe(this) {
            RiderUtils.showSnackbar(window.decorView.rootView, it, 0)
            Log.e("main_error", it)
        }
        lazyBaseViewModel?.isLoadingListener?.observe(this) {
            if (it) RiderUtils.showSimpleProgressDialog(this) else RiderUtils.removeSimpleProgressDialog()
        }
    }

    /** Logs an analytics event of this screen. */
    fun eventLog(eventName: String, bundle: Bundle?) {
        FirebaseEventHandler.logFirebaseEvent(eventName, bundle)
    }

    // "ADD" puts the fragment over the current one, anything else replaces it; both go on the back
    // stack under the title, which is also the fragment's tag.
    override fun switchFragment(fragmentManager: FragmentManager, fragment: Fragment, title: String?, breadcrumb: String?) {
        val transaction = fragmentManager.beginTransaction()
        if (breadcrumb == "ADD") {
            transaction.add(R.id.frame_fragments_container, fragment, title)
        } else {
            transaction.replace(R.id.frame_fragments_container, fragment, title)
        }
        transaction.addToBackStack(title).commitAllowingStateLoss()
    }

    override fun removeFragment(fragmentManager: FragmentManager, fragment: Fragment) {
        fragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss()
        fragmentManager.popBackStack()
    }

    override fun switchToLandscape(riderActivity: RiderActivity) {
        riderActivity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
    }

    override fun switchToPortrait(riderActivity: RiderActivity) {
        riderActivity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }
}
