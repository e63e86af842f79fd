/*
 * Shows a list of reasons and reports the one the user confirms to a caller-supplied callback. The
 * caller must call `setUpDialogData` and `setCompletionListener` before the dialog is shown,
 * because the list, heading and callback live only in fields. In `onViewCreated` the list goes to
 * `GenericReasonsListAdapter`, and row taps come back through `selectionListener`. That listener
 * records `selectedReason` and shows the free-text field only for the "OTHERS" reason. Confirm
 * checks that a reason is chosen and, for "OTHERS", that text was entered. It then passes the
 * reason on and closes.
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
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garlafen.dtdc.riderapp.R
import com.garlafen.dtdc.riderapp.adapters.GenericReasonsListAdapter
import com.garlafen.dtdc.riderapp.functional.FirebaseEventHandler
import com.garlafen.dtdc.riderapp.models.Reason

class GenericDialogWithOption : DialogFragment() {
    /**
     * Set through `setCompletionListener`; if it is still unset when Confirm succeeds, the
     * `lateinit` access throws `UninitializedPropertyAccessException`.
     */
    lateinit var submitListener: ((Reason) -> Unit)
    private lateinit var adapter: GenericReasonsListAdapter
    private var heading: String? = null
    /**
     * Assigned in `onViewCreated`. `selectionListener` touches it, so selections must arrive after
     * the view exists.
     */
    lateinit var edReason: EditText

    // Selected reason
    private var selectedReason: Reason? = null

    // List of reasons
    private var reasons: ArrayList<Reason>? = null

    // Listener to manage selections on the Reasons list
    val selectionListener: ((Int, String) -> Unit) = { position: Int, value: String ->
        reasons?.let {
            // The adapter is told the new checked row, and a full refresh rebinds every row
            // against it. `selectedReason` is then taken by the same position from `reasons`.
            adapter.checkedPos = position
            adapter.notifyDataSetChanged()
            selectedReason = it[position]

            // Handle text field
            if (selectedReason?.reasonId.equals("OTHERS", true)) {
                // The reason id is compared to "OTHERS" ignoring case, so "Others" or "others"
                // also shows the text field.
                edReason.visibility = View.VISIBLE
            } else {
                edReason.visibility = View.GONE
            }
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.dialog_generic_with_option, container, false)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val layout = ConstraintLayout(requireContext())
        layout.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        )
        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(layout)
        val backGround: Drawable = ColorDrawable(Color.TRANSPARENT)
        // The transparent background is inset by 40 px on the left, top and right and 0 on the
        // bottom. The content therefore sits in from the screen edges on those three sides.
        val inset = InsetDrawable(backGround, 40, 40, 40, 0)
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

        val recyclerView: RecyclerView = view.findViewById(R.id.reasonsList)
        val tvHeading: TextView = view.findViewById(R.id.tv_heading)
        edReason = view.findViewById(R.id.et_reason)
        val btnConfirm: Button = view.findViewById(R.id.btnConfirm)
        val btnCancel: Button = view.findViewById(R.id.btnCancel)


        // A null or empty list shows a toast and dismisses at once. The adapter is not created in
        // that case.
        if (!reasons.isNullOrEmpty()) {
            // Init adapter
            adapter = GenericReasonsListAdapter(context, reasons!!, selectionListener)
            recyclerView.adapter = adapter
            recyclerView.layoutManager = LinearLayoutManager(context)

        } else {
            Toast.makeText(context, getString(R.string.no_reasons_found), Toast.LENGTH_SHORT)
                    .show()
            dismiss()
        }



        // If `setUpDialogData` was never called, `heading` is null and the title shows empty.
        tvHeading.text = heading
        btnConfirm.setOnClickListener {
            if (selectedReason != null) {
                // For "OTHERS", whitespace-only text is rejected. Accepted text is stored
                // untrimmed into `reasonName` of the Reason object itself, which is the same
                // object held in the caller's list.
                if (selectedReason?.reasonId.equals("OTHERS", true)) {
                    if (edReason.text.toString().trim().isEmpty()) {
                        Toast.makeText(context, "Please enter the details", Toast.LENGTH_SHORT).show()
                        return@setOnClickListener
                    } else selectedReason?.reasonName = edReason.text.toString()
                }
                // The callback runs before `dismiss()`, so it sees the possibly edited
                // `reasonName`.
                submitListener(selectedReason!!)
                dismiss()
            } else Toast.makeText(context, "Select a Reason", Toast.LENGTH_SHORT).show()
        }
        btnCancel.setOnClickListener {
            dismiss()
        }

    }

    /**
     * Must be called before the user can press Confirm.
     */
    fun setCompletionListener(submitListener:(Reason)->Unit){
        this.submitListener = submitListener
    }


    /**
     * Keeps the caller's list itself, not a copy, as `reasons`. It must run before the view is
     * created, because `onViewCreated` checks the list.
     */
    fun setUpDialogData(dataList: ArrayList<Reason>,heading:String){
        reasons=dataList
        this.heading=heading
    }

    companion object {
        const val REASON_ID = "ReasonId"
        const val REASON_NAME = "ReasonName"
        const val TAG = "GenericDialogWithOption"

        fun newInstance (): GenericDialogWithOption{
           return GenericDialogWithOption()
        }
    }


}
