/*
 * Shows a list of the rider's activities for a date. When the view is created, it subscribes to
 * the view model's activity response, sets up the host toolbar and then asks the view model to
 * load activities. Each accepted response goes to setupView, which shows either the list, built
 * from the response's activity data and the delivery-state icons, or an empty-state text. While
 * this screen is up, the host's timeline control stays hidden; onDestroy shows it again and sets
 * the order history title.
 */
package com.garlafen.dtdc.riderapp.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.garlafen.dtdc.riderapp.R
import com.garlafen.dtdc.riderapp.adapters.ActivityTimelineListAdapter
import com.garlafen.dtdc.riderapp.databinding.FragmentActivityTimelineBinding
import com.garlafen.dtdc.riderapp.root.viewmodel.ActivityTimelineViewModel
import com.garlafen.dtdc.riderapp.root.viewmodel.BaseViewModel
import com.garlafen.dtdc.riderapp.ui.activities.DominoMainLandingActivity
import com.garlafen.dtdc.riderapp.utils.ErrorUtil
import com.garlafen.dtdc.riderapp.utils.RiderUtils
import com.garlafen.dtdc.riderapp.utils.extensions.visible
import org.koin.androidx.viewmodel.ext.android.viewModel

class ActivityTimelineFragment : RiderFragment() {
    var binding: FragmentActivityTimelineBinding? = null

    /**
     * Resolved by Koin; getBaseViewModel hands this same instance to the base fragment.
     */
    private val activityTimelineViewModel: ActivityTimelineViewModel by viewModel()
    override fun getBaseViewModel(): BaseViewModel {
        return activityTimelineViewModel
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_activity_timeline, container, false)
        return binding!!.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer is attached before the fetch below starts, and that fetch then reports
        // through it into setupView.
        setObserver()
        handleToolbar()
        activityTimelineViewModel.getAllActivities()
    }
    /**
     * Runs from onViewCreated and again from onResume, so the title and the hidden timeline
     * control come back each time the screen resumes. A failure, such as a ClassCastException from
     * a host of another type, is reported rather than thrown.
     */
    private fun handleToolbar() {
        try {
            (requireActivity() as DominoMainLandingActivity?)!!.showTimeline(false)
            (requireActivity() as DominoMainLandingActivity?)?.title = "Activity Timeline"
        } catch (e: Exception) {
            ErrorUtil.reportException(e)
        }
    }
    private fun setObserver() {
        val activityResponseListener = activityTimelineViewModel.activityResponseListener
        activityResponseListener.singleObserver(viewLifecycleOwner, object : Observer<Boolean> {
            override fun onChanged(value: Boolean) {
                // Returns early when isUpdateHandled gives false for this observer, so setupView
                // runs only for updates it accepts.
                if (!activityResponseListener.isUpdateHandled(this)) return
                setupView(value)
            }
        })

    }
    internal fun setupView(it: Boolean?) {
        try {

            // The date label is set on every call, even when the response flag is null or false.
            binding?.tvDate?.text = activityTimelineViewModel.getDisplayDate()
            if (it == null || !it) return
            binding?.viewModel = activityTimelineViewModel
            val activityData = activityTimelineViewModel.response?.activityData
            // True only when the list exists and has at least one entry; null or empty data shows
            // tvNoData and hides the list.
            val isAvail =
                !(activityData.isNullOrEmpty())
            binding?.tvNoData?.visible(!isAvail)
            binding?.activityListRecyclerView?.visible(isAvail)
            if (isAvail) {
                // The icons are loaded from the context and passed with the activity data into a
                // new adapter each time a response arrives.
                val deliveryStateIcons = RiderUtils.getDeliveryStateIcons(requireContext())
                val activityTimelineAdapter = ActivityTimelineListAdapter(
                    activityData!!, deliveryStateIcons!!
                )
                binding?.activityListRecyclerView?.adapter = activityTimelineAdapter
            }
        } catch (e: Exception) {
            ErrorUtil.reportException(e)
        }
    }

    override fun onBackPressed(): String {
        parentFragmentManager.popBackStack()
        // After the pop, the returned string names this screen to the caller of onBackPressed.
        return getString(R.string.activity_timeline_fragment)
    }

    override fun onResume() {
        super.onResume()
        handleToolbar()
    }

    /**
     * Undoes handleToolbar by showing the host's timeline control again and restoring the order
     * history title.
     */
    override fun onDestroy() {
        super.onDestroy()
        try {
            (requireActivity() as DominoMainLandingActivity?)!!.showTimeline(true)
            (requireActivity() as DominoMainLandingActivity?)!!.setTitle(R.string.order_history_label)
        } catch (e: Exception) {
            ErrorUtil.reportException(e)
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(): ActivityTimelineFragment {
            return ActivityTimelineFragment()
        }
    }
}
