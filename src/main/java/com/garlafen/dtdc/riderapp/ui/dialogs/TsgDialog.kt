/*
 * Shows a dialog where the rider enters an amount and picks a reason from a list stored as JSON in
 * shared preferences, then hands both to the target fragment through
 * TsgDialogConfirmClickListener. newInstance stores the final amount as a string argument,
 * onViewCreated reads it back, and validateAmount uses it as the upper limit. The adapter reports
 * taps through onReasonSelected, which records the checked row and the chosen Reason. Confirm
 * needs both a valid amount and a checked row.
 */
package com.garlafen.dtdc.riderapp.ui.dialogs

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.garlafen.dtdc.riderapp.R
import com.garlafen.dtdc.riderapp.adapters.ReasonsListAdapter
import com.garlafen.dtdc.riderapp.functional.FirebaseEventHandler
import com.garlafen.dtdc.riderapp.interfaces.ReasonSelectedListener
import com.garlafen.dtdc.riderapp.interfaces.TsgDialogConfirmClickListener
import com.garlafen.dtdc.riderapp.models.Reason
import com.garlafen.dtdc.riderapp.utils.RiderUtils

import org.json.JSONArray

class TsgDialog : DialogFragment(), ReasonSelectedListener {
  private var reasons: List<Reason>? = null
  private lateinit var adapter: ReasonsListAdapter
  private lateinit var finalAmount: String
  /**
   * Assigned only in onReasonSelected; confirm reads it only after the adapter reports a checked
   * position.
   */
  private lateinit var selectedReason: Reason

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    return inflater.inflate(R.layout.dialog_tsg, container, false)
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    val layout = RelativeLayout(context)
    layout.layoutParams = ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT)
    val dialog = Dialog(context!!)
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
    dialog.setContentView(layout)
    val background: Drawable = ColorDrawable(Color.TRANSPARENT)
    // Transparent inset of 40 px on the left, top and right and none at the bottom, so the
    // inflated layout's own background shows with a margin around it.
    val inset = InsetDrawable(background, 40, 40, 40, 0)
    val tempWindow = dialog.window
    tempWindow?.setBackgroundDrawable(inset)
    val temp = dialog.window
    // Set after setContentView so the window spans the full screen width and wraps its height.
    temp?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
    dialog.setCanceledOnTouchOutside(false)
    return dialog
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    val currentClassName = javaClass.simpleName
    FirebaseEventHandler.logScreenLoadEvent(currentClassName)
    // Holds an empty string when the argument is missing; validateAmount then skips the
    // upper-limit check because the value does not parse.
    finalAmount = arguments?.getString(AMOUNT_TAG, "") ?: ""
    val tsgReasonsList = RiderUtils.getSharedPrefs(context).getString("SHARED_PREF_TSG_REASONS_LIST", "")
    if (!tsgReasonsList.isNullOrEmpty()) {
      reasons = RiderUtils.convertObjectToReasonsList(JSONArray(tsgReasonsList))
    }
    val reasonsListRv = view.findViewById<RecyclerView>(R.id.reasonsList)
    val amount = view.findViewById<EditText>(R.id.etTsgAmount)
    val btnConfirm = view.findViewById<Button>(R.id.btnConfirm)
    val btnCancel = view.findViewById<Button>(R.id.btnCancel)
    // Local copy so the null and empty check smart-casts it for the adapter constructor.
    val reasons = reasons
    if (!reasons.isNullOrEmpty()) {
      adapter = ReasonsListAdapter(context,reasons, this)
      reasonsListRv.adapter = adapter
      reasonsListRv.layoutManager = LinearLayoutManager(context)
    } else {
      Toast.makeText(context, getString(R.string.no_reasons_found), Toast.LENGTH_SHORT).show()
      dismiss()
    }
    btnConfirm.setOnClickListener {
      val enteredAmount = amount.text.toString()
      if (validateAmount(enteredAmount)) {
        // -1 means no row has been selected yet.
        if (adapter.checkedPos != -1) {
          // The target fragment must be set and must implement TsgDialogConfirmClickListener, or
          // this cast throws.
          val listener = targetFragment as TsgDialogConfirmClickListener
          listener.onConfirmClick(enteredAmount, selectedReason)
          dismiss()
        } else
          Toast.makeText(context, "Select a Reason for Discount", Toast.LENGTH_SHORT).show()
      }
    }
    btnCancel.setOnClickListener {
      dismiss()
    }
  }

  override fun onReasonSelected(position: Int) {
    adapter.checkedPos = position
    adapter.notifyDataSetChanged()
    selectedReason = reasons!![position]
  }

  private fun validateAmount(enteredAmount: String): Boolean = when {
    enteredAmount.isEmpty() || enteredAmount == "." -> {
      Toast.makeText(context, getString(R.string.field_cannot_be_blank), Toast.LENGTH_SHORT).show()
      false
    }
    // A limit that does not parse, such as "null", gives null here, so the comparison is skipped
    // and any amount passes this check.
    finalAmount.toDoubleOrNull()?.let { enteredAmount.toDouble() > it } == true -> {
      Toast.makeText(context, getString(R.string.tsg_amount_more_than_final_amount), Toast.LENGTH_SHORT).show()
      false
    }
    enteredAmount.toDouble() <= 0.0 -> {
      Toast.makeText(context, getString(R.string.lessThanZeroError), Toast.LENGTH_SHORT).show()
      false
    }
    enteredAmount.split(".").size == 2 && enteredAmount.split(".")[1].length > 2 -> {
      Toast.makeText(context, getString(R.string.twoDecimalsError), Toast.LENGTH_SHORT).show()
      false
    }
    else -> true
  }

  companion object {
    const val AMOUNT_TAG = "AMOUNT_TAG"
    const val TAG = "TsgDialogFragment"
    fun newInstance(finalAmount: Double?): TsgDialog {
      val fragment = TsgDialog()
      val args = Bundle()
      // A null amount is stored as the string "null", which leaves no upper limit.
      args.putString(AMOUNT_TAG, finalAmount.toString())
      fragment.arguments = args
      return fragment
    }
  }
}
