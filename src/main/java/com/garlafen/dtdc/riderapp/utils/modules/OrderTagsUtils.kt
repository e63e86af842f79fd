/*
 * Fills a ViewGroup with one inflated label per non-empty tag string, and hides the group when the
 * list is null or empty.
 */
package com.garlafen.dtdc.riderapp.utils.modules

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.garlafen.dtdc.riderapp.R
import com.garlafen.dtdc.riderapp.utils.ErrorUtil
import com.garlafen.dtdc.riderapp.utils.extensions.visible

object OrderTagsUtils {
    @JvmStatic
    fun initOrderTags(
        orderTags: List<String>?,
        orderTagGroup: ViewGroup,
    ) {
        try {
            val context = orderTagGroup.context
            val isVisible = !orderTags.isNullOrEmpty()
            orderTagGroup.visible(isVisible)
            if (isVisible) {
                // Old children are removed first so repeated calls replace the tags instead of
                // appending. A list of only empty strings leaves the group visible but empty.
                orderTagGroup.removeAllViews()
                orderTags?.forEach {
                    if (!TextUtils.isEmpty(it)) {
                        val tag =
                            LayoutInflater.from(context).inflate(R.layout.layout_order_tag, null)
                                .findViewById<TextView>(R.id.tv_order_tag)!!
                                .apply {
                                    text = it
                                }
                        orderTagGroup.addView(tag)
                    }
                }
            }
        } catch (exception: Exception) {
            // Any exception, including a failed non-null assertion on the TextView lookup, is
            // reported instead of thrown, which can leave the group partly filled.
            ErrorUtil.reportException(exception)
        }
    }
}
