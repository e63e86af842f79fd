/*
 * Shows short toasts from code that has no Context at hand, using the Context that Koin supplies
 * on first use.
 */
package com.garlafen.dtdc.riderapp.utils.extensions

import android.content.Context
import android.widget.Toast
import kotlin.jvm.JvmStatic
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

object ContextUtility: KoinComponent {

  private val context:Context by inject()

  @JvmStatic
  fun showToastMessage(msg: String) {
    Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
  }
}
