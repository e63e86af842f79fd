/*
 * A dialog fragment that shows a rider's score with a message on how to improve it, and one button
 * that closes it. newInstance puts the message and the score in the fragment arguments.
 * onCreateDialog builds a titleless window as wide as the screen with a transparent inset
 * backdrop, and onCreateView inflates the layout. onViewCreated then logs a screen-load event and
 * fills the views from the arguments.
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
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.garlafen.dtdc.riderapp.R
import com.garlafen.dtdc.riderapp.functional.FirebaseEventHandler

class ScoreImprovementDialog : DialogFragment() {
    companion object {
        private const val ARGUMENT_IMPROVEMENTS = "ARGUMENT_IMPROVEMENTS"
        private const val ARGUMENT_RIDER_SCORE = "ARGUMENT_RIDER_SCORE"
        const val TAG = "ScoreImprovementDialog"
        /**
         * The values go into the arguments bundle rather than into fields, so they come back when
         * the system recreates the fragment.
         */
        fun newInstance(markingText: String, riderScore : Float): ScoreImprovementDialog {
            return ScoreImprovementDialog().also { dialog ->
                dialog.arguments = bundleOf(
                    ARGUMENT_IMPROVEMENTS to markingText,
                    ARGUMENT_RIDER_SCORE to riderScore
                )
            }
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_score_improvement, container, false)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // This is an empty placeholder; DialogFragment later puts the view returned by
        // onCreateView into this dialog.
        val rlParent: RelativeLayout = RelativeLayout(context).apply {
            layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }

        val dialog: Dialog = Dialog(context!!).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(rlParent)

            // The transparent backdrop is inset 40 pixels on the left, top and right and 0 at the
            // bottom, so the layout's own background shows with side and top margins.
            val inset = 40
            val backDrop: Drawable =
                    InsetDrawable(ColorDrawable(Color.TRANSPARENT), inset, inset, inset, 0)

            window?.apply {
                setBackgroundDrawable(backDrop)
                setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT) // set the size of the popup
            }
            // Only a touch outside is blocked; setCancelable is not called here, so the back key
            // can still close the dialog.
            setCanceledOnTouchOutside(false)
        }

        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FirebaseEventHandler.logScreenLoadEvent(javaClass.simpleName)
        val improvementMessage = arguments?.getString(ARGUMENT_IMPROVEMENTS)
        // A missing score falls back to 0, which is shown as "0".
        val riderScore = arguments?.getFloat(ARGUMENT_RIDER_SCORE)?:0f

        // The views are filled and the button is wired only when a message was passed in.
        improvementMessage?.let {
            view.findViewById<TextView>(R.id.tvScoreImprovements).text = improvementMessage
            // Whole-number scores drop the fraction: 4.0 shows as "4", while 4.5 shows as "4.5".
            if(riderScore % 1 == 0f)
                view.findViewById<TextView>(R.id.tvRiderScore).text = riderScore.toInt().toString()
            else
                view.findViewById<TextView>(R.id.tvRiderScore).text = riderScore.toString()
            view.findViewById<Button>(R.id.btnOkay).setOnClickListener {
                dismiss()
            }
        }
    }
}
