/*
 * Data-binding adapter that sets up a RecyclerView from layout attributes. Any attribute may be
 * left out, and a missing Boolean arrives as false, so the default is a vertical
 * LinearLayoutManager without fixed size.
 */
package io.garlafen.mobile_library_baseutils.common.base.recycleViewAdapter

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Binds a layout's adapter to its RecyclerView, with a linear layout manager unless one is given.
 */
@BindingAdapter(value = ["hasFixedSize", "isHorizontal", "adapter", "layoutManager"], requireAll = false)
fun bindRecyclerViewAdapter(
    recyclerView: RecyclerView,
    hasFixedSize: Boolean,
    isHorizontal: Boolean,
    adapter: RecyclerView.Adapter<*>?,
    layoutManager: RecyclerView.LayoutManager?,
) {
    recyclerView.setHasFixedSize(hasFixedSize)
    recyclerView.layoutManager = layoutManager ?: LinearLayoutManager(
        recyclerView.context,
        if (isHorizontal) RecyclerView.HORIZONTAL else RecyclerView.VERTICAL,
        false
    )
    // A null adapter leaves the current one in place.
    adapter?.let { recyclerView.adapter = it }
}
