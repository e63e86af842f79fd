/*
 * Provides a data-binding adapter that hides a header view when it has no non-empty text to show.
 */
@file:JvmName("ViewBindingHelperKt")

package com.garlafen.dtdc.riderapp.utils

import android.view.View

import androidx.databinding.BindingAdapter

@BindingAdapter("headerVisibility")
fun View.headerVisibility(dataList: List<String>?) {
    // A null list, an empty list or a list like ["", ""] gives GONE. A list like ["", "A"] gives
    // VISIBLE.
    visibility = when(dataList.orEmpty().all { it.isEmpty() }){
        true -> View.GONE
        else -> View.VISIBLE
    }
}
