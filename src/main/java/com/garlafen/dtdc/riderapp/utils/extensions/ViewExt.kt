package com.garlafen.dtdc.riderapp.utils.extensions

import android.view.View
import androidx.constraintlayout.widget.Group

/** Shows the view when visible is true, else removes it from the layout (GONE). */
fun View.visible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

/** A Group has no clicks of its own: the listener goes to every view that it references. */
fun Group.setAllOnClickListener(listener: View.OnClickListener?) {
    referencedIds.forEach { id ->
        rootView.findViewById<View>(id)?.setOnClickListener(listener)
    }
}
