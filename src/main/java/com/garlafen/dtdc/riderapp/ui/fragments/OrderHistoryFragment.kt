/*
 * Shows the rider's past orders for one selected date, with a date label, a total amount and a
 * list. Once the view is created, init wires the click listeners and observers, sets the host
 * toolbar, then asks OrderHistoryViewModel to load past orders. Each emission of
 * allPastOrdersListener redraws the date, total and list. The arrows and the date picker only
 * change the date held in the view model. The host DominoMainLandingActivity reference is captured
 * in onAttach and shared by the toolbar, timeline and back handling, and each use checks it for
 * null.
 */
package com.garlafen.dtdc.riderapp.ui.fragments

import android.app.DatePickerDialog
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import androidx.lifecycle.Observer
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.garlafen.dtdc.riderapp.R
import com.garlafen.dtdc.riderapp.RiderApplication
import com.garlafen.dtdc.riderapp.adapters.DominoOrderHistoryListAdapter
import com.garlafen.dtdc.riderapp.databinding.FragmentDominoOrderHistoryBinding
import com.garlafen.dtdc.riderapp.events.BackPressEvent
import com.garlafen.dtdc.riderapp.models.Consignment
import com.garlafen.dtdc.riderapp.root.viewmodel.BaseViewModel
import com.garlafen.dtdc.riderapp.root.viewmodel.LandingViewModel
import com.garlafen.dtdc.riderapp.root.viewmodel.OrderHistoryViewModel
import com.garlafen.dtdc.riderapp.ui.activities.DominoMainLandingActivity
import com.garlafen.dtdc.riderapp.ui.activities.RiderActivity
import com.garlafen.dtdc.riderapp.utils.ErrorUtil
import com.garlafen.dtdc.riderapp.utils.NavigationMenuUtil
import com.garlafen.dtdc.riderapp.utils.RiderUtils
import org.greenrobot.eventbus.EventBus

/**
 * Acts as its own click listener for the three date controls and as the date-set listener for the
 * picker dialog.
 */
@Suppress("DEPRECATION")
class OrderHistoryFragment : RiderFragment(), View.OnClickListener,
    DatePickerDialog.OnDateSetListener {

    companion object {
        const val TAG = "Order_History_Fragment"

        @JvmStatic
        fun newInstance(): OrderHistoryFragment {
            // The argument bundle is left empty, and nothing in this fragment reads arguments.
            val args = Bundle()
            val fragment = OrderHistoryFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Hands the fragment-scoped view model to the base class.
     */
    override fun getBaseViewModel(): BaseViewModel {
        return orderHistoryViewModel
    }

    /**
     * viewModel() is scoped to this fragment, while sharedViewModel() is scoped to the host
     * activity, so landingViewModel's timeline click state is shared with the activity.
     */
    private val orderHistoryViewModel: OrderHistoryViewModel by viewModel()
    private val landingViewModel: LandingViewModel by sharedViewModel()

    private lateinit var binding: FragmentDominoOrderHistoryBinding
    private var dominoOrderHistoryListAdapter: DominoOrderHistoryListAdapter? = null
    /**
     * Stays null when the host is some other activity, and then every toolbar, timeline and
     * navigation call on it is skipped.
     */
    private var mDominoMainLandingActivity: DominoMainLandingActivity? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            if (context is DominoMainLandingActivity) {
                mDominoMainLandingActivity = context
            }
        } catch (e: Exception) {
            ErrorUtil.reportException(e)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        updateSelectedNavItem(16)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentDominoOrderHistoryBinding.inflate(inflater, container, false)
        try {
            Log.d(TAG,"onCreateView called")

        } catch (e: Exception) {
            ErrorUtil.reportException(e)
        }
        return binding.root
    }

    private fun setObservers() {

        val listener = orderHistoryViewModel.allPastOrdersListener
        // Bound to viewLifecycleOwner, so the observer is dropped with the view and a new one is
        // registered when onViewCreated runs again.
        listener.observe(viewLifecycleOwner) {
            setupView(it)
        }

        val activityTimelineClickListener = landingViewModel.activityTimelineClickListener
        activityTimelineClickListener.singleObserver(viewLifecycleOwner, object : Observer<Boolean> {
            override fun onChanged(value: Boolean) {
                // Only react once per timeline click event
                if (!activityTimelineClickListener.isUpdateHandled(this)) {
                    return
                }
                openActivityTimeline()
            }
        })

    }


    internal fun openActivityTimeline() {
        try {
            NavigationMenuUtil.openActivityTimeline(mDominoMainLandingActivity)
        } catch (e: Exception) {
            ErrorUtil.reportException(e)
        }
    }

    /**
     * Always hides the timeline first. It returns this screen's title only when the fragment was
     * visible and removed itself, otherwise an empty string.
     */
    override fun onBackPressed(): String {
        if (mDominoMainLandingActivity != null) mDominoMainLandingActivity!!.showTimeline(false)
        if (this.isVisible) {

            // The back event is posted before the fragment removes itself.
            EventBus.getDefault()
                .post(BackPressEvent())
            if (activity != null) this.removeSelf((activity as RiderActivity?)!!, this)
            return requireContext().resources.getString(R.string.domino_order_history_fragment)
        }
        return ""
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()

    }

    private fun setListener() {
        binding.llDate.setOnClickListener(this)
        binding.ivLeftDate.setOnClickListener(this)
        binding.ivRightDate.setOnClickListener(this)
        setObservers()
    }

    private fun init() {
        // Listeners and observers are registered before the load is requested, so the result finds
        // an observer in place.
        setListener()
        setToolbar()
        orderHistoryViewModel.getAllPastOrders()
    }

    private fun setToolbar() {
        if (mDominoMainLandingActivity != null) {
            // An empty title is used if the application context or its resources are null.
            mDominoMainLandingActivity!!.setTitle(RiderApplication.context?.resources?.getString(R.string.order_history_label) ?: "")
        }
        if (mDominoMainLandingActivity != null) {
            // onResume calls this again, so the timeline reappears when the user returns to this
            // screen.
            mDominoMainLandingActivity!!.showTimeline(true)
        }
    }

    private fun setRecyclerView(completedOrders: ArrayList<Consignment>) {

        // A new adapter is built on every emission, which replaces the previous list instead of
        // updating it.
        dominoOrderHistoryListAdapter =
            DominoOrderHistoryListAdapter(context, completedOrders)
        binding.orderListRecyclerView.adapter = dominoOrderHistoryListAdapter
    }

    private fun setupView(dataList: ArrayList<Consignment>) {
        try {
            binding.tvDate.text = orderHistoryViewModel.getDateInFormat()
            binding.tvTotalAmount.text = orderHistoryViewModel.calculateTotalAmount(dataList)
            setRecyclerView(dataList)
            // An empty result still resets the date, total and list before the snackbar tells the
            // rider there are no orders.
            if (dataList.size == 0) {
                RiderUtils.showSnackbar(
                    binding.root,
                    context?.resources?.getString(R.string.not_have_order_message) ?: "",
                    0
                )
            }
        } catch (e: Exception) {
            ErrorUtil.reportException(e)
        }
    }

    override fun onClick(v: View?) {
        when (v) {
            binding.llDate -> {
                launchDatePicker()
            }
            binding.ivLeftDate -> {
                // The arrows only change the view model's date, and the screen redraws on the next
                // allPastOrdersListener emission.
                orderHistoryViewModel.incrementDecrementDate(-1)
            }
            binding.ivRightDate -> {
                orderHistoryViewModel.incrementDecrementDate(1)
            }
        }
    }

    private fun launchDatePicker() {
        // Opens on the date currently held by the view model. As DatePickerDialog expects, month
        // is zero-based.
        val datePickerDialog = DatePickerDialog(
            requireContext(),
            this,
            orderHistoryViewModel.year,
            orderHistoryViewModel.month,
            orderHistoryViewModel.day
        )
        // Setting the maximum to the current time stops dates in the future from being picked.
        datePickerDialog.datePicker.maxDate = System.currentTimeMillis()
        datePickerDialog.datePicker.updateDate(
            orderHistoryViewModel.year,
            orderHistoryViewModel.month,
            orderHistoryViewModel.day
        )
        datePickerDialog.show()
    }

    override fun onDateSet(p0: DatePicker?, year: Int, month: Int, day: Int) {
        // The picker's zero-based month is passed through unchanged.
        orderHistoryViewModel.updateDateFromDatePickerDialog(year,month,day)
    }

    override fun onResume() {
        super.onResume()
        setToolbar()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Hidden in both onDestroyView and onDestroy, so the timeline also disappears when only
        // the view is torn down.
        if (mDominoMainLandingActivity != null) mDominoMainLandingActivity!!.showTimeline(false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (mDominoMainLandingActivity != null) mDominoMainLandingActivity!!.showTimeline(false)
    }

}
