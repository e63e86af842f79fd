/*
 * Data-binding adapters that drive view visibility from layout attributes. The three input-type
 * adapters each compare one string, ignoring case, against "text", "image" or "selection_list", so
 * a row shows only the view whose type matches. loadImageFromUrl both toggles visibility and
 * starts loading the image.
 */
package com.garlafen.payment.adapter

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.databinding.BindingAdapter
import io.garlafen.mobile_library_baseutils.common.util.ScaleType
import io.garlafen.mobile_library_baseutils.common.util.displayImage

@BindingAdapter(value = ["loadImageFromUrl"])
fun ImageView.loadImageFromUrl(url: String) {
    // An empty url hides the image instead of loading it. The other branch shows the image and
    // loads it.
    if (url.isEmpty()) {
        isVisible = false;
    }
    else {
        isVisible = true
        displayImage(imageUrl = url, scaleType = ScaleType.CENTER_INSIDE)
    }
}

@BindingAdapter("isInputTextType")
fun EditText.isInputTextType(inputType: String) {
    isVisible = inputType.equals("text", true)
}

@BindingAdapter("isInputImageType")
fun View.isInputImageType(inputType: String) {
    isVisible = inputType.equals("image", true)
}

@BindingAdapter("isInputSelectionType")
fun View.isInputSelectionType(inputType: String) {
    // For example "Selection_List" shows the view, while "selection list" with a space hides it.
    isVisible = inputType.equals("selection_list", true)
}

@BindingAdapter("isVisible")
fun View.isVisible(isVisible: Boolean) {
    this.isVisible = isVisible
}
