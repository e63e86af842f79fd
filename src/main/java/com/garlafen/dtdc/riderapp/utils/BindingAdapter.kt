package com.garlafen.dtdc.riderapp.utils

import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.Guideline
import androidx.databinding.BindingAdapter

/**
 * Takes a drawable resource id and sets it as the view background.
 */
@BindingAdapter("setDrawable")
fun setDrawable(textView: TextView, drawable: Int) {
    textView.setBackgroundResource(drawable)
}

@BindingAdapter("setGuideline")
fun setGuidelinePercent(guideline: Guideline, percent: Double) {
    // Maps percent to the remaining fraction, e.g. 40 gives 0.6; 0 and anything above 97 are
    // pinned to 0.999 and 0.03.
    val floatPercent = when {
        percent == 0.0 -> .999F
        percent > 97 -> .03F
        else -> ((100 - percent) / 100).toFloat()
    }
    guideline.setGuidelinePercent(floatPercent)
}

@BindingAdapter("setString")
fun setString(textView: TextView, textid: Int) {
    textView.setText(textid)
}

@BindingAdapter("createList")
fun createList(layout: LinearLayout, list: List<String>?) {
    // A null list leaves current rows untouched; an empty list clears them.
    list?.let {
        layout.removeAllViews()
        it.forEachIndexed { index, currentItem ->
            val textview = TextView(layout.context)
            // Rows are numbered from 1, e.g. ["a", "b"] shows "1. a" and "2. b".
            textview.text = "${index + 1}. $currentItem"
            layout.addView(textview)
        }
    }
}
