package com.garlafen.dtdc.riderapp.utils

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.Guideline
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.ncorti.slidetoact.SlideToActView
import com.garlafen.dtdc.riderapp.R
import java.math.BigDecimal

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

@BindingAdapter("setVisibility")
fun setVisibility(view: View, visible: Boolean) {
    view.visibility = if (visible) View.VISIBLE else View.GONE
}

/** Shows a picture taken on the device (a file path or content URI), or a drawable given by its numeric id (the POD list's camera tile). */
@BindingAdapter("setImage")
fun setImage(imageView: ImageView, imageUri: String?) {
    Glide.with(imageView).load(imageUri?.toIntOrNull() ?: imageUri).into(imageView)
}

@BindingAdapter("setImageFromUrl")
fun setImageFromUrl(imageView: ImageView, url: String?) {
    Glide.with(imageView).load(url).into(imageView)
}

/** The icon of a bag's scan status: "success" once scanned, "failed" when the scan failed, else pending. */
@BindingAdapter("scanStatus")
fun scanStatus(imageView: ImageView, status: String?) {
    imageView.setImageResource(
        when {
            status.equals("success", true) -> R.drawable.rider_scan_status_success
            status.equals("failed", true) || status.equals("failure", true) -> R.drawable.rider_scan_status_failed
            else -> R.drawable.rider_scan_status_pending
        }
    )
}

/**
 * Flags the payout typed in for a settlement as SettlementViewModel.onSubmit refuses it: below zero, above the rider's
 * payout or above the checked total. Text that is not a number counts as no payout, as the settlement amount does.
 */
@BindingAdapter("payoutAmount", "totalPayout", "totalAmount")
fun showError(editText: EditText, payoutAmount: String?, totalPayout: BigDecimal, totalAmount: BigDecimal) {
    val payout = payoutAmount?.toBigDecimalOrNull() ?: BigDecimal.ZERO
    editText.error = if (payout < BigDecimal.ZERO || payout > totalPayout || payout > totalAmount) "Payout value incorrect" else null
}

/** The rider can slide only when allowed; otherwise the slider stays locked. */
fun allowSlide(slider: SlideToActView, allow: Boolean) {
    slider.isLocked = !allow
}
