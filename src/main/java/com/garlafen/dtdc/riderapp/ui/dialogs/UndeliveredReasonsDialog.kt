/*
 * Shows a dialog for choosing why a consignment was not delivered. The reason list depends on the
 * arguments: RTO reasons, reverse-order reasons or forward-order reasons, loaded through
 * ReasonsUtil. Confirm sends the chosen reason's id and name to the target fragment by calling its
 * onActivityResult with RESULT_OK. The cancel button and the back key both post a sticky
 * UnDeliveredCancelEvent and then dismiss. The adapter's onReasonSelected callback sets the reason
 * that confirm sends.
 */
package com.garlafen.dtdc.riderapp.ui.dialogs

import android.app.Activity
import android.app.Dialog
import android.content.Intent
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
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.garlafen.dtdc.riderapp.R
import com.garlafen.dtdc.riderapp.adapters.ReasonsListAdapter
import com.garlafen.dtdc.riderapp.events.UnDeliveredCancelEvent
import com.garlafen.dtdc.riderapp.functional.FirebaseEventHandler
import com.garlafen.dtdc.riderapp.interfaces.ReasonSelectedListener
import com.garlafen.dtdc.riderapp.models.ConsignmentType
import com.garlafen.dtdc.riderapp.models.Reason
import com.garlafen.dtdc.riderapp.utils.ErrorUtil
import com.garlafen.dtdc.riderapp.utils.ReasonsUtil

import org.greenrobot.eventbus.EventBus

class UndeliveredReasonsDialog : DialogFragment(), ReasonSelectedListener {
  private var reasons: List<Reason>? = null
  /**
   * Stays null until a row is tapped; confirm treats null as nothing chosen and shows a prompt.
   */
  private var selectedReason: Reason? = null
  private lateinit var adapter: ReasonsListAdapter
  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    return inflater.inflate(R.layout.dialog_undelivered, container, false)
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    val layout = RelativeLayout(context)
    layout.layoutParams = ViewGroup.LayoutParams(
      ViewGroup.LayoutParams.MATCH_PARENT,
      ViewGroup.LayoutParams.WRAP_CONTENT
    )
    // Overrides back so it takes the same path as the cancel button and posts the cancel event.
    val dialog: Dialog = object : Dialog(requireContext(), theme) {
      override fun onBackPressed() {
        onCanceledPress()
      }
    }
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
    dialog.setContentView(layout)
    val background: Drawable = ColorDrawable(Color.TRANSPARENT)
    val inset = InsetDrawable(background, 40, 40, 40, 0)
    val tempWindow = dialog.window
    tempWindow?.setBackgroundDrawable(inset)
    val temp = dialog.window
    temp?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
    // Outside touches do not cancel, so the dialog closes only through confirm, cancel or back.
    dialog.setCanceledOnTouchOutside(false)
    return dialog
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    val currentClassName = javaClass.simpleName
    FirebaseEventHandler.logScreenLoadEvent(currentClassName)
    // Must run before the list is set up, because it fills reasons.
    setReasons()
    val reasonsList = view.findViewById<RecyclerView>(R.id.reasonsList)
    val btnConfirm = view.findViewById<Button>(R.id.btnConfirm)
    val btnCancel = view.findViewById<Button>(R.id.btnCancel)
    // A null list, for example after setReasons caught an exception, and an empty list both lead
    // to the toast and dismissal.
    reasons?.takeIf { it.isNotEmpty() }?.let { reasons ->
      adapter = ReasonsListAdapter(context, reasons, this)
      reasonsList.adapter = adapter
      reasonsList.layoutManager = LinearLayoutManager(context)
    } ?: run {
      Toast.makeText(context, getString(R.string.no_reasons_found), Toast.LENGTH_SHORT).show()
      dismiss()
    }
    btnConfirm.setOnClickListener {
      selectedReason?.let { reason ->
        targetFragment?.let {
          // The fragment's onActivityResult is called directly, with the request code registered
          // alongside the target fragment.
          it.onActivityResult(targetRequestCode, Activity.RESULT_OK, Intent().apply {
            putExtra(REASON_ID, reason.reasonId)
            putExtra(REASON_NAME, reason.reasonName)
          })
        }
        dismiss()
      } ?: run {
        Toast.makeText(context, "Select a Reason", Toast.LENGTH_SHORT).show()
      }
    }
    btnCancel.setOnClickListener { onCanceledPress() }
  }

  private fun setReasons() {
    try {
      reasons = when {
        // The RTO flag takes precedence: when it is true and the type is reverse, the RTO reasons
        // are used.
        arguments?.getBoolean(IS_RTO_INITIATED, false) == true -> ReasonsUtil.getRtoUndeliveredReasons(requireContext())
        arguments?.getString(ARG_CONSIGNMENT_TYPE) == ConsignmentType.REVERSE.value -> ReasonsUtil.getReverseOrderUndeliveredReasons(requireContext())
        else -> ReasonsUtil.getForwardOrderUndeliveredReasons(requireContext())
      }
    } catch (ex: Exception) {
      // Failures are only reported; reasons keeps its previous value, which is null on the first
      // call.
      ErrorUtil.reportException(ex)
    }
  }

  private fun onCanceledPress() {
    // Because the event is sticky, a subscriber that registers after this call still receives it.
    EventBus.getDefault().postSticky(UnDeliveredCancelEvent())
    dismiss()
  }

  override fun onReasonSelected(position: Int) {
    // Taps are ignored while no reason list is loaded.
    reasons?.let { reasons ->
      adapter.checkedPos = position
      adapter.notifyDataSetChanged()
      selectedReason = reasons[position]
    }
  }

  companion object {
    private const val ARG_CONSIGNMENT_TYPE = "ARG_CONSIGNMENT_TYPE"
    const val TAG = "UndeliveredReasonsDialog"
    const val REASON_ID = "ReasonId"
    const val REASON_NAME = "ReasonName"
    const val IS_RTO_INITIATED = "IS_RTO_INITIATED"
    /**
     * Generates Java overloads so Java callers can omit the trailing defaults.
     */
    @JvmOverloads
    fun newInstance(isRtoInitiated: Boolean = false, consignmentType: String? = null): UndeliveredReasonsDialog {
      val fragment = UndeliveredReasonsDialog()
      val args = Bundle()
      args.putBoolean(IS_RTO_INITIATED, isRtoInitiated)
      // A null type matches no reverse value, so forward-order reasons are used.
      args.putString(ARG_CONSIGNMENT_TYPE, consignmentType)
      fragment.arguments = args
      return fragment
    }
  }
}
