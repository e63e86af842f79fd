/*
 * Starts the finance module activity from a context, and a null context throws a plain Exception
 * before any intent is built.
 */
package io.garlafen.mobile_library_finance_module.android.helper

import android.content.Context

import io.garlafen.mobile_library_finance_module.android.ui.activity.FinanceModuleActivity

object InitHelper {
    @JvmStatic
    fun launchFinanceActivity(context: Context?) {

        context ?: throw Exception("Fail to launch finance activity , context is absent")
        val intent = FinanceModuleActivity.getIntent(context)
        context.startActivity(intent)
    }
}
