/*
 * Shows the rider's profile summary and a tabbed pager of detail pages. onAttach stores the host
 * RiderActivity, and onCreateView uses it to hide the save button, set the title and enable the
 * drawer. onViewCreated then fills the name, code, order count, experience count and photo from
 * shared preferences. It also builds the pager with a details tab and, only when a preference flag
 * is set, a week-off tab. Tapping the ID-card text opens a profile dialog, and a back press while
 * visible removes the fragment and returns a string resource.
 */
package com.garlafen.dtdc.riderapp.ui.fragments.additionalDetailsFragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.google.android.material.tabs.TabLayout
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.garlafen.dtdc.riderapp.R
import com.garlafen.dtdc.riderapp.dialog.ProfileIdCardDialog
import com.garlafen.dtdc.riderapp.interfaces.DrawerLockerInterface
import com.garlafen.dtdc.riderapp.ui.activities.DominoMainLandingActivity
import com.garlafen.dtdc.riderapp.ui.activities.RiderActivity
import com.garlafen.dtdc.riderapp.ui.fragments.RiderFragment
import com.garlafen.dtdc.riderapp.utils.RiderUtils

class DominoAdditionalDetailsFragment : RiderFragment(), View.OnClickListener {
    /**
     * Hides the Fragment's own activity accessor, so `activity` in this class reads this field
     * while getActivity() reads the framework value; it stays null unless onAttach received a
     * RiderActivity.
     */
    private var activity : RiderActivity? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val v = inflater.inflate(R.layout.fragment_additional_details, container, false)
        try {
            // Both casts expect the host to be a DominoMainLandingActivity; the drawer cast below
            // runs even when activity is null, and then it throws into the catch.
            if(activity != null) {
                (activity as DominoMainLandingActivity).showSaveDetailButton(false)

                (activity as DominoMainLandingActivity).setTitle(activity?.resources?.getString(R.string.login_additional_label))
            }
            (activity as DrawerLockerInterface).setDrawerEnabled(true)
        } catch (e: Exception) {
            // A failure here is logged and sent to Crashlytics, but the inflated view is still
            // returned, so the screen appears without title or drawer setup.
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
        }
        return v
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs here rather than in onCreateView because loadData reads widgets through
        // requireView(), which throws before the view exists.
        loadData()
        requireView().findViewById<TextView>(R.id.tvIdCard).setOnClickListener(this)

        setupViewPager(requireView().findViewById<ViewPager>(R.id.viewPager), requireContext())
        // TabLayout builds its tabs from the adapter set on the pager just above.
        requireView().findViewById<TabLayout>(R.id.tabs).setupWithViewPager(requireView().findViewById(R.id.viewPager))
    }

    private fun setupViewPager(viewPager: ViewPager, context: Context) {
        // childFragmentManager makes the pages children of this fragment, so they live and die
        // with it.
        val adapter = ViewPagerAdapter(childFragmentManager)
        adapter.addFragment(DetailsFragment(), getString(R.string.details_text))

        // A missing key reads as false, so by default the pager has only the details tab.
        if(RiderUtils.getSharedPrefs(context).getBoolean("SHOW_RIDER_WEEK_OFFS", false)){
            adapter.addFragment(DetailsWeekOffFragment(), getString(R.string.week_off_text))
        }

        viewPager.adapter = adapter
    }

    private fun loadData(){
        // Any missing text key shows "--" in its field.
        val workerName: String? = RiderUtils.getSharedPrefs(context).getString("RIDER_NAME", "--")
        val workerID: String? = RiderUtils.getSharedPrefs(context).getString("RIDER_CODE", "--")
        val workerImageString: String? = RiderUtils.getSharedPrefs(context).getString("SHARED_PREF_WORKER_IMAGE", "")
        val totalOrders:String?= RiderUtils.getSharedPrefs(context).getString("SHARED_PREF_TOTAL_ORDERS", "--")
        val experienceCount:String?= RiderUtils.getSharedPrefs(context).getString("SHARED_PREF_EXPERIENCE_COUNT", "--")

        requireView().findViewById<TextView>(R.id.tvRiderNameIDCard).text = workerName
        requireView().findViewById<TextView>(R.id.tvRiderCodeIDCard).text = workerID

        requireView().findViewById<TextView>(R.id.tvTotalOrder).text = totalOrders
        requireView().findViewById<TextView>(R.id.tvExpCount).text = experienceCount

        // The placeholder shows while the image loads and stays if the load fails.
        Glide.with(requireContext())
            .load(workerImageString)
            .placeholder(R.drawable.placeholder)
            .error(R.drawable.placeholder)
            .into(requireView().findViewById<ImageView>(R.id.ivWorkerImage))
    }

    /**
     * Returns the fragment's string resource only when it was visible and removed itself;
     * otherwise it returns an empty string and changes nothing; the `!!` throws if the stored host
     * or its resources are null.
     */
    override fun onBackPressed(): String {

        return if (isVisible) {
            (this.activity as DominoMainLandingActivity).showSaveDetailButton(false)
            // Removal needs both the framework activity and the stored host to be non-null.
            if (getActivity() != null) activity?.let {
                removeSelf(
                    it, this
                )
            }
            activity?.resources?.getString(R.string.domino_additional_details_fragment)!!
        } else
            ""
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // Only the first RiderActivity is kept; later attaches do not replace it.
            if (context is RiderActivity && activity == null) {
                activity = context
            }
        } catch (e: Exception) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    companion object {
        /**
         * The Bundle is empty, so the fragment reads no arguments.
         */
        @JvmStatic
        fun newInstance(): DominoAdditionalDetailsFragment {
            val fragment = DominoAdditionalDetailsFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onClick(v: View?) {
        // Matches by comparing the clicked view with the one looked up now; if the fragment has no
        // view the lookup is null and no branch runs.
        when(v){
            view?.findViewById<TextView>(R.id.tvIdCard) -> openIdCard()
        }
    }

    private fun openIdCard() {
        val idCardDialog = ProfileIdCardDialog(requireContext())
        idCardDialog.show()
    }
}
