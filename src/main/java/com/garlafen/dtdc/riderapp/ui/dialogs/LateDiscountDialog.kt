/*
 * Lets the user pick one reason from a list kept in shared preferences and passes it to the
 * fragment that opened the dialog. The reasons are stored as a JSON string, turned into Reason
 * objects and shown in a RecyclerView. Its adapter calls onReasonSelected, which records both the
 * checked row and the chosen Reason. Confirm sends that Reason through
 * LateDiscountConfirmClickListener. Cancel, or an empty list, just dismisses.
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
import com.garlafen.dtdc.riderapp.adapters.ReasonsListAdapter
import com.garlafen.dtdc.riderapp.functional.FirebaseEventHandler
import com.garlafen.dtdc.riderapp.interfaces.LateDiscountConfirmClickListener
import com.garlafen.dtdc.riderapp.interfaces.ReasonSelectedListener
import com.garlafen.dtdc.riderapp.models.Reason
import com.garlafen.dtdc.riderapp.utils.RiderUtils
import org.json.JSONArray

class LateDiscountDialog : DialogFragment(), ReasonSelectedListener {

    /**
     * Null until a non-empty stored list is parsed. It is indexed by the adapter positions passed
     * to onReasonSelected.
     */
    private var reasons: List<Reason>? = null
    private lateinit var adapter: ReasonsListAdapter
    /**
     * Set only in onReasonSelected, so confirm reads it only after the adapter reports a checked
     * position.
     */
    private lateinit var selectedReason: Reason

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.dialog_late_discount, container, false)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val root = RelativeLayout(context)
        root.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        val dialog = Dialog(context!!)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(root)
        // A transparent background inset by 40 pixels on the left, top and right and none at the
        // bottom. This leaves a margin around the content inside the full-width window.
        val inset = InsetDrawable(ColorDrawable(Color.TRANSPARENT), 40, 40, 40, 0)
        dialog.window?.setBackgroundDrawable(inset)
        dialog.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FirebaseEventHandler.logScreenLoadEvent(javaClass.simpleName)
        val sharedPrefs = RiderUtils.getSharedPrefs(context)
        // A missing key yields "", which skips parsing and leaves reasons null.
        val stringReasons = sharedPrefs.getString("SHARED_PREF_LATE_DISCOUNT_REASONS_LIST", "")
        if (!stringReasons.isNullOrEmpty()) {
            val openingJsonArray = JSONArray(stringReasons)
            reasons = RiderUtils.convertObjectToReasonsList(openingJsonArray)
        }
        val rvOpeningReasonsList: RecyclerView = view.findViewById(R.id.reasonsList)
        val btnConfirm: Button = view.findViewById(R.id.btnConfirm)
        val btnCancel: Button = view.findViewById(R.id.btnCancel)
        // A null list and an empty list both take the else branch: a toast, then dismissal.
        if (!reasons.isNullOrEmpty()) {
            adapter = ReasonsListAdapter(context, reasons!!, this)
            rvOpeningReasonsList.adapter = adapter
            rvOpeningReasonsList.layoutManager = LinearLayoutManager(context)
        } else {
            Toast.makeText(context, getString(R.string.no_reasons_found), Toast.LENGTH_SHORT).show()
            dismiss()
        }
        btnConfirm.setOnClickListener {
            // checkedPos is the adapter's current selection. While it still equals
            // RecyclerView.NO_POSITION, no reason has been chosen, and the dialog stays open with
            // a prompt.
            if (adapter.checkedPos != RecyclerView.NO_POSITION) {
                // The fragment that opened this dialog must be set as its target and must
                // implement LateDiscountConfirmClickListener, because the result is delivered only
                // through this cast.
                val listener: LateDiscountConfirmClickListener =
                    targetFragment as LateDiscountConfirmClickListener
                listener.onConfirmClick(selectedReason)
                dismiss()
            } else {
                Toast.makeText(context, "Select a Reason for Discount", Toast.LENGTH_SHORT).show()
            }
        }
        btnCancel.setOnClickListener { dismiss() }
    }

    override fun onReasonSelected(position: Int) {
        adapter.checkedPos = position
        // Redraws the whole list so the previously checked row is cleared as the new one is
        // marked. Tapping the second row gives position 1 and selects reasons[1].
        adapter.notifyDataSetChanged()
        selectedReason = reasons!![position]
    }

    companion object {
        fun newInstance(): LateDiscountDialog {
            return LateDiscountDialog()
        }
    }
}
