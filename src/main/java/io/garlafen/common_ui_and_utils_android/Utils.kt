package io.garlafen.common_ui_and_utils_android

import android.content.Context
import android.content.Intent
import android.net.Uri

object Utils {
    /** Opens the link in the browser (or whichever app handles it). */
    fun openBrowser(context: Context, url: String) {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
