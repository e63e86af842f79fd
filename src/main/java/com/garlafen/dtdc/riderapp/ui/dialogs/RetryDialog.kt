/*
 * Lists orders with the status "attempted" from the local database, lets the user mark one, and
 * sends its reference number to the target fragment's RetryListener. onViewCreated runs the query
 * and gives the adapter this dialog as its selection callback. The adapter reports a tapped row
 * through onOrderSelectedForRetry. That method updates the adapter's checkedPos and selectedOrder
 * together, and the retry button reads both. If no orders are found, the dialog shows a toast and
 * closes at once.
 */
package com.garlafen.dtdc.riderapp.ui.dialogs

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garlafen.dtdc.riderapp.R
import com.garlafen.dtdc.riderapp.adapters.RetryOrderListAdapter
import com.garlafen.dtdc.riderapp.db_helpers.AppDatabase
import com.garlafen.dtdc.riderapp.db_helpers.dbEntities.CurrentOrderDataItem
import com.garlafen.dtdc.riderapp.functional.FirebaseEventHandler
import com.garlafen.dtdc.riderapp.interfaces.RetryListener
import com.garlafen.dtdc.riderapp.interfaces.RetryOrderSelectedListener

class RetryDialog : DialogFragment(), RetryOrderSelectedListener {
    private lateinit var undeliveredOrders: List<CurrentOrderDataItem>
    private lateinit var adapter: RetryOrderListAdapter
    private var selectedOrder: CurrentOrderDataItem? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // DialogFragment sets this inflated layout as the dialog's content.
        return inflater.inflate(R.layout.dialog_retry, container, false)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val rootView = RelativeLayout(context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }

        return Dialog(requireContext()).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(rootView)

            // The transparent fill lets the layout's own background show, with a 40-pixel inset on
            // the left, top and right.
            window?.setBackgroundDrawable(
                InsetDrawable(
                    ColorDrawable(Color.TRANSPARENT), 40, 40, 40, 0
                )
            )
            window?.setLayout(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
            )

            setCanceledOnTouchOutside(false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val screenName = javaClass.simpleName
        FirebaseEventHandler.logScreenLoadEvent(screenName)
        // This is a synchronous call that returns the list directly, and it runs again each time
        // the view is created.
        undeliveredOrders = AppDatabase.getInstance(requireContext()).currentOrderDAO()
                .getCurrentOrdersByStatus(arrayOf("attempted"))

        val orderList = view.findViewById<RecyclerView>(R.id.orderList)
        val btnRetry = view.findViewById<Button>(R.id.btnRetry)

        val btnCancel = view.findViewById<Button>(R.id.btnCancel)

        // The adapter and the list view receive the same list object, so adapter positions index
        // undeliveredOrders directly.
        if(undeliveredOrders.isNotEmpty()) {
            adapter = RetryOrderListAdapter(context, undeliveredOrders, this)
            orderList.adapter = adapter
            orderList.layoutManager = LinearLayoutManager(context)
        }else{
            Toast.makeText(context,"No Orders Found",Toast.LENGTH_SHORT).show()
            dismiss()
        }

        btnRetry.setOnClickListener {
            // A checkedPos of -1 means no row is marked. When a row is marked, selectedOrder is
            // set in the same call, so the let block runs.
            if (adapter.checkedPos != -1) {
                // The caller must have set a target fragment that implements RetryListener,
                // otherwise the cast throws.
                selectedOrder?.let {
                    (targetFragment as RetryListener).onRetry(it.referenceNumber)

                    dismiss()
                }
            } else
                Toast.makeText(context, getString(R.string.select_order_retry), Toast.LENGTH_SHORT)
                    .show()
        }

        btnCancel.setOnClickListener {
            dismiss()
        }
    }

    companion object {

        fun newInstance(): RetryDialog {
            return RetryDialog()
        }
    }

    override fun onOrderSelectedForRetry(position: Int) {
        // notifyDataSetChanged rebinds every row, so all rows re-render against the new
        // checkedPos.
        adapter.checkedPos = position
        adapter.notifyDataSetChanged()
        // For example, position 2 selects the third attempted order returned by the query.
        selectedOrder = undeliveredOrders[position]
    }
}
